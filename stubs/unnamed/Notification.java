// Stand-in for the game's usage report of an event: its name and named properties.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class Notification {
    private final String name;
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public Notification(String name) {
        this.name = name;
    }

    public void addProperty(String key, Object value) {
        this.properties.put(key, value);
    }

    public String getName() {
        return this.name;
    }

    public Map<String, Object> getProperties() {
        return this.properties;
    }
}
