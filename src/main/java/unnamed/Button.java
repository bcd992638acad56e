package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * A tab GUI entry for a module, named after it.
 */
public class Button extends ChildHolder {
    private final Module2 target;

    public Button(TabPanel parent, Module2 target) {
        super(parent);
        this.target = target;
    }

    public String getText() {
        return this.target.getName();
    }

    public Module2 getTarget() {
        return this.target;
    }

    /**
     * Right toggles the module, which saves the config.
     */
    @Override
    public void handleKey(int key) {
        if (key == Keyboard.KEY_RIGHT) {
            this.target.toggle();
        }
    }
}
