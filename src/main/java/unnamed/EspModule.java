/*
 * Defines the "Esp" render module, with red, green and blue settings from 0 to 255 and opacity
 * defaulting to 40. It also adds two mode options, each built with this module.
 */
package unnamed;

import java.awt.Color;

public class EspModule extends Module2 {

    public NumericSetting<Integer> redSetting = new NumericSetting<>("red", 0, 0, 255);
    public NumericSetting<Integer> blueSetting = new NumericSetting<>("blue", 0, 0, 255);
    public NumericSetting<Integer> greenSetting = new NumericSetting<>("green", 0, 0, 255);
    public NumericSetting<Integer> opacitySetting = new NumericSetting<>("Opacity", 40, 0, 255);

    public EspModule() {
        super(new FeatureModule("Esp", 0, new Color(37, 83, 118)), ModuleCategory.RENDER);
        // Settings are registered in red, green, blue order, which differs from the order they are
        // declared in.
        addSettings(redSetting, greenSetting, blueSetting,  opacitySetting);
        addOptions(new ModeOption[] {new BoxModule(this), new TracerModule(this)});
    }
}
