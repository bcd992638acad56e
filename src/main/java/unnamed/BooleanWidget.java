package unnamed;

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
}
