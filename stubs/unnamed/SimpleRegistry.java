// Stand-in for the game's registry: objects by key, in the order they were put, and the key of an object.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleRegistry {
    protected final Map<Object, Object> registryObjects = new LinkedHashMap<Object, Object>();

    /**
     * The object under the key, or null.
     */
    public Object getObject(Object key) {
        return this.registryObjects.get(key);
    }

    public void putObject(Object key, Object value) {
        this.registryObjects.put(key, value);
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
