package unnamed;

import java.awt.Color;

/**
 * Jesus: walking on liquids, in the way of its selected mode.
 */
public class JesusModule extends Module2 {
    public JesusModule() {
        super(new FeatureModule("Jesus", 0, new Color(40, 120, 255)), ModuleCategory.MOVEMENT);
        addOptions(new ModeOption[] {new NcpModule(this)});
    }
}
