package unnamed;

/**
 * A number between a minimum and a maximum, of the type of its default value.
 */
public class NumericSetting<T extends Number> extends Setting<T> {
    private final T min;
    private final T max;

    public NumericSetting(String name, T value, T min, T max) {
        super(name, value);
        this.min = min;
        this.max = max;
    }

    public T getMinValue() {
        return this.min;
    }

    public T getMaxValue() {
        return this.max;
    }

    /**
     * Sets the setting from any number, converted to the setting's own type and kept within its
     * bounds.
     */
    public static void setFromNumber(Number number, NumericSetting setting) {
        double d = Math.max(setting.min.doubleValue(), Math.min(setting.max.doubleValue(), number.doubleValue()));
        Number value;
        if (setting.value instanceof Integer) {
            value = (int) Math.round(d);
        } else if (setting.value instanceof Long) {
            value = Math.round(d);
        } else if (setting.value instanceof Float) {
            value = (float) d;
        } else {
            value = d;
        }
        setting.setValue(value);
    }
}
