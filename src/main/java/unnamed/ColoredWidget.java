package unnamed;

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
}
