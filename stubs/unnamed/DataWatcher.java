// Stand-in for the game's entity data watcher: values by id that the server shares with the client.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public void addObject(int id, Object value) {
        if (this.values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.values.put(id, value);
    }

    public void updateObject(int id, Object value) {
        this.values.put(id, value);
    }

    public Object getWatchedObject(int id) {
        return this.values.get(id);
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

    public String getWatchableObjectString(int id) {
        return (String) this.values.get(id);
    }
}
