/*
 * Defines a combat-category module and registers two mode options, each given a reference back to
 * this module.
 */
package unnamed;

import java.awt.Color;

public class AntiBotModule extends Module2 {

	public AntiBotModule() {
		super(new FeatureModule("AntiBot", 35, new Color(40, 255, 10)), ModuleCategory.COMBAT);
		this.addOptions(new ModeOption[]{new AntiBotMode(this)});
		this.addOptions(new ModeOption[]{new AntiBotExtraMode(this)});
	}

}
