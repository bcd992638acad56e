package unnamed;

/**
 * One selectable mode of a module. While its module is enabled and it is the selected mode, its
 * event handlers receive events.
 */
public class ModeOption<T extends Module2> {
    protected final T parent;
    private final String name;
    public Minecraft2 mc;
    public EventfulClientPlayer player;
    public EventfulClientPlayer eventfulPlayer;

    public ModeOption(T parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public T getParent() {
        return this.parent;
    }
}
