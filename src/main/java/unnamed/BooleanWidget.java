package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * A tab GUI entry for a boolean setting, showing its value.
 */
public class BooleanWidget extends ChildHolder {
    private final BooleanSetting setting;

    public BooleanWidget(TabPanel parent, BooleanSetting setting) {
        super(parent);
        this.setting = setting;
    }

    public BooleanSetting getSetting() {
        return this.setting;
    }

    /**
     * Right flips the setting and saves the config.
     */
    @Override
    public void handleKey(int key) {
        if (key == Keyboard.KEY_RIGHT) {
            this.setting.setValue(!this.setting.getValue());
            ClientMain.getModuleManager().getConfigManager().save();
        }
    }
}
