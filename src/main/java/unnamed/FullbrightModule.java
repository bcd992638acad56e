/*
 * Forces the game's gamma to 10.0 every time onEvent receives a PositionHolder event, so any other
 * change is overwritten on the next event.
 */
package unnamed;

import java.awt.Color;

public class FullbrightModule extends Module2 {
    public FullbrightModule() {
        super(new FeatureModule("Fullbright", 48, new Color(66, 174, 212)), ModuleCategory.RENDER);
    }

    /**
     * Gamma goes back to 1.0 when the module is disabled.
     */
    @Override
    public void onDisable() {
        mc.gameSettings.gammaSetting = 1.0F;
    }

    @MethodAnnotation
    public void onEvent(PositionHolder event) {
        mc.gameSettings.gammaSetting = 10.0F;
    }
}
