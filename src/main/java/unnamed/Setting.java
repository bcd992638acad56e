package unnamed;

/**
 * A named module setting. The config saves its name and value.
 */
public class Setting<T> {
    private final String name;
    protected T value;

    public Setting(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
