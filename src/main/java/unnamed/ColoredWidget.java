package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * A tab GUI entry for one value a setting can take; it is highlighted while the setting holds it.
 */
public class ColoredWidget extends ChildHolder {
    private final String text;
    private final Setting setting;
    private final Object value;

    public ColoredWidget(TabPanel parent, String text, Setting setting, Object value) {
        super(parent);
        this.text = text;
        this.setting = setting;
        this.value = value;
    }

    public String getText() {
        return this.text;
    }

    public Setting getSetting() {
        return this.setting;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Right gives the setting this entry's value and saves the config.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleKey(int key) {
        if (key == Keyboard.KEY_RIGHT) {
            this.setting.setValue(this.value);
            ClientMain.getModuleManager().getConfigManager().save();
        }
    }
}
