package unnamed;

import java.awt.Color;

public class FullbrightModule extends Module2 {
    public FullbrightModule() {
        super(new ModuleInfo("Fullbright", 48, new Color(66, 174, 212)), ModuleCategory.RENDER);
    }

    /**
     * Gamma is set to 1.0 here, but the first PositionHolder event raises it to 10.0.
     */
    @Override
    public void onEnable() {
        Minecraft.getMinecraft().gameSettings.gammaSetting = 1.0F;
    }

    /**
     * Reapplied on every event, so a gamma change made elsewhere lasts only until the next event.
     */
    @MethodAnnotation
    public void onEvent(PositionHolder event) {
        Minecraft.getMinecraft().gameSettings.gammaSetting = 10.0F;
    }
}
