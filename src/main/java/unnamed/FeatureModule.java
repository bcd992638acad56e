package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A module's data: what the config file saves and reads back for it.
 */
public class FeatureModule {
    private String name;
    private int key;
    private transient Color color;
    /**
     * Whether the module is shown in the module list.
     */
    private boolean enabled = true;
    private boolean active;
    private String mode;
    private List<Setting> settings = new ArrayList<Setting>();

    public FeatureModule(String name, int key, Color color) {
        this.name = name;
        this.key = key;
        this.color = color;
    }

    public String getName() {
        return this.name;
    }

    public int getKey() {
        return this.key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public Color getColor() {
        return this.color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<Setting> getSettings() {
        return this.settings;
    }
}
