// Stand-in for the game's registry: objects by key, in the order they were put, their ids (an IdentityRegistry), and the key of an object.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleRegistry {
    protected final Map<Object, Object> registryObjects = new LinkedHashMap<Object, Object>();
    protected final IdentityRegistry underlyingIntegerMap = new IdentityRegistry();

    /**
     * The object under the key, or null.
     */
    public Object getObject(Object key) {
        return this.registryObjects.get(key);
    }

    public void putObject(Object key, Object value) {
        this.registryObjects.put(key, value);
        // Ids follow the key count rather than being passed in: three keys get 0, 1, 2, and
        // re-putting the first key gives its value 2.
        this.underlyingIntegerMap.register(value, this.registryObjects.size() - 1);
    }

    /**
     * The object's id, its place in the order of registration, or -1.
     */
    public int getId(Object value) {
        return this.underlyingIntegerMap.getId(value);
    }

    public Object getObjectById(int id) {
        return this.underlyingIntegerMap.getById(id);
    }

    public java.util.Iterator<Object> iterator() {
        return this.registryObjects.values().iterator();
    }

    /**
     * The key the object is under, or null.
     */
    public Object getNameForObject(Object value) {
        for (Map.Entry<Object, Object> entry : this.registryObjects.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
