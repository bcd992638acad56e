// Stand-in for the game's map with long keys.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongHashMap {
    private final Map<Long, Object> map = new HashMap<Long, Object>();

    public boolean containsKey(long key) {
        return this.map.containsKey(key);
    }

    public Object getValue(long key) {
        return this.map.get(key);
    }

    public void put(long key, Object value) {
        this.map.put(key, value);
    }

    public Object remove(long key) {
        return this.map.remove(key);
    }
}
