package unnamed;

public class DefaultingMap extends SimpleRegistry {
    private final Object defaultValue;

    public DefaultingMap(Object defaultValueIn) {
        this.defaultValue = defaultValueIn;
    }

    @Override
    public Object getObject(Object key) {
        // A null from the registry, whether from a missing key or a stored null, yields the
        // default.
        Object value = super.getObject(key);
        return value == null ? this.defaultValue : value;
    }
}
