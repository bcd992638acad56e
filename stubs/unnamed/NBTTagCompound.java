// Stand-in for the game's NBT compound tag: named values kept in a map, written to and read from the game's binary form (NbtBase).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class NBTTagCompound extends NbtBase {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public boolean hasKey(String key, int type) {
        // The type argument is ignored; the game's compound also requires the stored tag's id to
        // match, with 99 meaning any number.
        return this.tags.containsKey(key);
    }

    public NBTTagList getTagList(String key, int type) {
        Object tag = this.tags.get(key);
        // The type is ignored here too; the game's compound returns an empty list unless the
        // stored list's element type matches.
        return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
    }

    public void setTag(String key, Object tag) {
        this.tags.put(key, tag);
    }

    public Object getTag(String key) {
        return this.tags.get(key);
    }

    public String getString(String key) {
        Object value = this.tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        this.tags.put(key, value);
    }

    public byte getByte(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).byteValue() : 0;
    }

    public void setByte(String key, byte value) {
        this.tags.put(key, value);
    }

    public short getShort(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).shortValue() : 0;
    }

    public void setShort(String key, short value) {
        this.tags.put(key, value);
    }

    public void removeTag(String key) {
        this.tags.remove(key);
    }

    public int getInteger(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void setInteger(String key, int value) {
        this.tags.put(key, value);
    }

    public boolean hasKey(String key) {
        return this.tags.containsKey(key);
    }

    public Set<String> getKeySet() {
        return this.tags.keySet();
    }

    public long getLong(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public void setLong(String key, long value) {
        this.tags.put(key, value);
    }

    public float getFloat(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0.0F;
    }

    public void setFloat(String key, float value) {
        this.tags.put(key, value);
    }

    public double getDouble(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0D;
    }

    public void setDouble(String key, double value) {
        this.tags.put(key, value);
    }

    public boolean getBoolean(String key) {
        return this.getByte(key) != 0;
    }

    public void setBoolean(String key, boolean value) {
        this.tags.put(key, (byte) (value ? 1 : 0));
    }

    public byte[] getByteArray(String key) {
        Object value = this.tags.get(key);
        return value instanceof byte[] ? (byte[]) value : value instanceof ByteArrayTag ? ((ByteArrayTag) value).getBytes() : new byte[0];
    }

    public void setByteArray(String key, byte[] value) {
        this.tags.put(key, value);
    }

    /**
     * Each entry as its tag id, its name and its payload, then an end tag (id 0).
     */
    @Override
    void write(DataOutput output) throws IOException {
        for (Map.Entry<String, Object> entry : this.tags.entrySet()) {
            output.writeByte(NbtBase.idOf(entry.getValue()));
            output.writeUTF(entry.getKey());
            NbtBase.writeValue(entry.getValue(), output);
        }
        output.writeByte(0);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        this.tags.clear();
        // Charges fewer bits than the game's compound, which counts 384 up front and 224 per entry
        // on top of the key.
        sizeTracker.addBytes(64L);
        byte id;
        while ((id = input.readByte()) != 0) {
            String key = input.readUTF();
            sizeTracker.addBytes(16L * key.length());
            this.tags.put(key, NbtBase.readValue(id, input, depth + 1, sizeTracker));
        }
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : this.tags.entrySet()) {
            copy.tags.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    static Object copyValue(Object value) {
        if (value instanceof NbtBase) return ((NbtBase) value).copy();
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value instanceof int[]) return ((int[]) value).clone();
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other) || !this.tags.keySet().equals(((NBTTagCompound) other).tags.keySet())) {
            return false;
        }
        for (Map.Entry<String, Object> entry : this.tags.entrySet()) {
            if (!Objects.deepEquals(NbtBase.plain(entry.getValue()), NbtBase.plain(((NBTTagCompound) other).tags.get(entry.getKey())))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the keys only; the game's compound hashes the whole map, values included.
        return super.hashCode() ^ this.tags.keySet().hashCode();
    }

    @Override
    public String toString() {
        // Gives the map's key=value form, not the game's {key:value} text.
        return this.tags.toString();
    }
    public NBTTagCompound getCompoundTag(String key) {
        Object tag = this.getTag(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public void setIntArray(String key, int[] value) {
        this.tags.put(key, value);
    }

    public int[] getIntArray(String key) {
        Object value = this.tags.get(key);
        return value instanceof int[] ? (int[]) value : new int[0];
    }
}
