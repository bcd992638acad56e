/*
 * Registers a combat-category module named Criticals, colored red, with two mode options that each
 * take this module as owner.
 */
package unnamed;

import java.awt.Color;

public class CriticalsModule extends Module2 {
    public CriticalsModule() {
        super(new FeatureModule("Criticals", 0, new Color(240, 20, 0)), ModuleCategory.COMBAT);
        addOptions(new ModeOption[]{new CriticalsPrimaryMode(this)});
        addOptions(new ModeOption[]{new CriticalsSecondaryMode(this)});
    }
}
