// Stand-in for the game's boolean block property: a name and the values false and true.
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class PropertyBool implements ResourceSource {
    private final String name;

    private PropertyBool(String name) {
        this.name = name;
    }

    public static PropertyBool create(String name) {
        return new PropertyBool(name);
    }

    public String getName() {
        return this.name;
    }

    public Collection getValues() {
        return Arrays.asList(Boolean.FALSE, Boolean.TRUE);
    }

    public Class getKeyClass() {
        return Boolean.class;
    }

    public String getDisplayName(Comparable value) {
        return value.toString();
    }
}
