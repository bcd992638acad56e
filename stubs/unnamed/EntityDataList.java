// Stand-in for the game's watched entity data (its data watcher): values by id that the server shares with the client; a changed value is sent once, on the wire as a header byte (type << 5 | id) and the value, ended by 127.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class EntityDataList {
    private final Map<Integer, Object> values = new TreeMap<Integer, Object>();
    private final Set<Integer> changed = new TreeSet<Integer>();

    public void addObject(int id, Object value) {
        // Any id is taken here, while the game's watcher throws for an id above 31.
        if (this.values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.values.put(id, value);
    }

    /**
     * An id never added is simply stored here, where the game's watcher fails on it.
     */
    public void updateObject(int id, Object value) {
        if (!value.equals(this.values.put(id, value))) {
            this.changed.add(id);
        }
    }

    public byte getWatchableObjectByte(int id) {
        return (Byte) this.values.get(id);
    }

    public int getWatchableObjectInt(int id) {
        return (Integer) this.values.get(id);
    }

    public float getWatchableObjectFloat(int id) {
        return (Float) this.values.get(id);
    }

    public boolean hasChanged() {
        return !this.changed.isEmpty();
    }

    public boolean isBlank() {
        return this.values.isEmpty();
    }

    /**
     * Every value, as (id, value) entries.
     */
    public List<Object> getAllEntries() {
        return this.entries(this.values.keySet());
    }

    /**
     * The values changed since the last call, as (id, value) entries; they count as sent.
     */
    public List<Object> getChanged() {
        // With nothing changed this gives an empty list, where the game's watcher gives null.
        List<Object> entries = this.entries(this.changed);
        this.changed.clear();
        return entries;
    }

    private List<Object> entries(Set<Integer> ids) {
        List<Object> entries = new ArrayList<Object>();
        for (int id : ids) {
            entries.add(new AbstractMap.SimpleEntry<Integer, Object>(id, this.values.get(id)));
        }
        return entries;
    }

    /**
     * Takes the values of the entries read from a packet.
     */
    public void updateFromList(List<Object> entries) {
        for (Object entry : entries) {
            this.updateObject((Integer) ((Map.Entry<?, ?>) entry).getKey(), ((Map.Entry<?, ?>) entry).getValue());
        }
    }

    public void writeTo(PacketBuffer buffer) {
        writeEntries(this.getAllEntries(), buffer);
    }

    /**
     * The byte (type 0), int (2) and float (3) values the stand-in's entities watch.
     */
    public static void writeEntries(List<Object> entries, PacketBuffer buffer) {
        for (Object entry : entries) {
            int id = (Integer) ((Map.Entry<?, ?>) entry).getKey();
            Object value = ((Map.Entry<?, ?>) entry).getValue();
            if (value instanceof Byte) {
                buffer.writeByte(id).writeByte((Byte) value);
            } else if (value instanceof Integer) {
                buffer.writeByte(2 << 5 | id).writeInt((Integer) value);
            } else {
                buffer.writeByte(3 << 5 | id).writeFloat((Float) value);
            }
        }
        buffer.writeByte(127);
    }

    public static List<Object> readEntries(PacketBuffer buffer) {
        List<Object> entries = new ArrayList<Object>();
        for (int header = buffer.readByte() & 255; header != 127; header = buffer.readByte() & 255) {
            int type = header >> 5;
            Object value = type == 0 ? (Object) buffer.readByte() : type == 2 ? (Object) buffer.readInt() : (Object) buffer.readFloat();
            entries.add(new AbstractMap.SimpleEntry<Integer, Object>(header & 31, value));
        }
        return entries;
    }
}
