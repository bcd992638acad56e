package unnamed;

/**
 * A tab GUI entry showing a line of text.
 */
public class SettingsWidget extends ChildHolder {
    private final String text;

    public SettingsWidget(TabPanel parent, String text) {
        super(parent);
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
