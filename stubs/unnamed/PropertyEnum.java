// Stand-in for the game's enum block property: a name and the constants of an enum (all, or those given).
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class PropertyEnum implements ResourceSource {
    private final String name;
    private final Class valueClass;
    private Collection allowedValues;

    private PropertyEnum(String name, Class valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    /**
     * The given constants of the enum only.
     */
    protected PropertyEnum(String name, Class valueClass, Collection values) {
        this(name, valueClass);
        // Neither constructor checks that the allowed constants have distinct display names; the
        // game's enum property throws IllegalArgumentException when two constants share one.
        this.allowedValues = values;
    }

    public static PropertyEnum create(String name, Class valueClass) {
        return new PropertyEnum(name, valueClass);
    }

    /**
     * The constants the filter accepts.
     */
    public static PropertyEnum create(String name, Class valueClass, com.google.common.base.Predicate filter) {
        return new PropertyEnum(name, valueClass, com.google.common.collect.Collections2.filter(java.util.Arrays.asList(valueClass.getEnumConstants()), filter));
    }

    public String getName() {
        return this.name;
    }

    public Collection getValues() {
        return this.allowedValues != null ? this.allowedValues : Arrays.asList(this.valueClass.getEnumConstants());
    }

    public Class getKeyClass() {
        return this.valueClass;
    }

    public String getDisplayName(Comparable value) {
        // Enum stand-ins without a name of their own go by their constant's name.
        return value instanceof IStringSerializable ? ((IStringSerializable) value).getName() : ((Enum) value).name().toLowerCase();
    }
}
