package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A client module: toggled by its key, it receives events while enabled, through its own handler
 * methods and those of its selected mode.
 */
public class Module2 {
    private final FeatureModule data;
    private final ModuleCategory category;
    private final List<ModeOption> modes = new ArrayList<ModeOption>();
    private ModeOption mode;
    private String displayName;
    private boolean enableWithPlayer;
    public Minecraft2 mc = Minecraft2.getInstance();
    public EventfulClientPlayer player;

    public Module2(FeatureModule data, ModuleCategory category) {
        this.data = data;
        this.category = category;
        this.displayName = data.getName();
    }

    public String getName() {
        return this.data.getName();
    }

    public ModuleCategory getCategory() {
        return this.category;
    }

    public int getKeyCode() {
        return this.data.getKey();
    }

    /**
     * The name shown in the module list, brought up to date first.
     */
    public String getDisplayName() {
        this.updateDisplayName();
        return this.displayName;
    }

    /**
     * Modules that show a setting next to their name set their display name here.
     */
    public void updateDisplayName() {
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public FeatureModule getConfig() {
        return this.data;
    }

    public FeatureModule getData() {
        return this.data;
    }

    public boolean isEnabled() {
        return this.data.isActive();
    }

    public void toggle() {
        this.setEnabled(!this.isEnabled());
        ClientMain.getModuleManager().getConfigManager().save();
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.isEnabled()) {
            return;
        }
        this.data.setActive(enabled);
        if (enabled) {
            EventBus.register(this);
            if (this.mode != null) {
                this.mode.mc = this.mc;
                this.mode.player = this.mode.eventfulPlayer = this.player;
                EventBus.register(this.mode);
            }
            // Turned on before the world exists (by the config at start): onEnable waits for the player.
            this.enableWithPlayer = this.player == null;
            if (!this.enableWithPlayer) {
                this.onEnable();
            }
        } else {
            EventBus.unregister(this);
            EventBus.unregister(this.mode);
            this.onDisable();
        }
    }

    /**
     * At the start of the player's first tick, a module turned on before the player was there runs
     * its onEnable.
     */
    @MethodAnnotation(priority = MethodAnnotation.Priority.HIGH)
    public void onPlayerTick(PositionHolder event) {
        if (this.enableWithPlayer && this.player != null) {
            this.enableWithPlayer = false;
            this.onEnable();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void addSetting(Setting setting) {
        this.data.getSettings().add(setting);
    }

    public void addSettings(Setting... settings) {
        for (Setting setting : settings) {
            this.addSetting(setting);
        }
    }

    public void addOptions(ModeOption[] options) {
        for (ModeOption option : options) {
            this.modes.add(option);
            if (this.mode == null) {
                this.setMode(option);
            }
        }
    }

    public boolean hasModes() {
        return !this.modes.isEmpty();
    }

    public List<ModeOption> getModes() {
        return this.modes;
    }

    public ModeOption getMode() {
        return this.mode;
    }

    public void setMode(ModeOption mode) {
        if (this.isEnabled()) {
            EventBus.unregister(this.mode);
            mode.mc = this.mc;
            mode.player = mode.eventfulPlayer = this.player;
            EventBus.register(mode);
        }
        this.mode = mode;
        this.data.setMode(mode.getName());
    }

    /**
     * Applies data read from the config: key, visibility, mode, settings by name, then the
     * enabled state.
     */
    public void applyData(FeatureModule saved) {
        this.data.setKey(saved.getKey());
        this.data.setEnabled(saved.isEnabled());
        for (ModeOption option : this.modes) {
            if (option.getName().equalsIgnoreCase(saved.getMode())) {
                this.setMode(option);
            }
        }
        for (Setting value : saved.getSettings()) {
            for (Setting setting : this.data.getSettings()) {
                if (setting.getName().equalsIgnoreCase(value.getName())) {
                    if (setting instanceof NumericSetting) {
                        NumericSetting.setFromNumber((Number) value.getValue(), (NumericSetting) setting);
                    } else {
                        setting.setValue(value.getValue());
                    }
                }
            }
        }
        this.setEnabled(saved.isActive());
    }
}
