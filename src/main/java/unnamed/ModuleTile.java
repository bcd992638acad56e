package unnamed;

/**
 * A navigator tile for one module, labelled with its name.
 */
public class ModuleTile extends NavigatorTile {
    private final Module2 toggleable;

    public ModuleTile(Module2 module, int x, int y, int width, int height) {
        super(module.getName(), x, y, width, height);
        this.toggleable = module;
    }

    public Module2 getToggleable() {
        return this.toggleable;
    }
}
