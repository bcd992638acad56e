// Stand-in for the game's enum block property: a name and the constants of an enum.
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class PropertyEnum implements ResourceSource {
    private final String name;
    private final Class valueClass;

    private PropertyEnum(String name, Class valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public static PropertyEnum create(String name, Class valueClass) {
        return new PropertyEnum(name, valueClass);
    }

    public String getName() {
        return this.name;
    }

    public Collection getValues() {
        return Arrays.asList(this.valueClass.getEnumConstants());
    }

    public Class getKeyClass() {
        return this.valueClass;
    }

    public String getDisplayName(Comparable value) {
        // Enum stand-ins without a name of their own go by their constant's name.
        return value instanceof IStringSerializable ? ((IStringSerializable) value).getName() : ((Enum) value).name().toLowerCase();
    }
}
