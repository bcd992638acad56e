package unnamed;

/**
 * The game window's size in scaled GUI units.
 */
public class ScreenSize {
    public static int getScaledWidth() {
        Minecraft2 mc = Minecraft2.getInstance();
        return new ScaledResolution(mc, mc.displayWidth, mc.displayHeight).getScaledWidth();
    }

    public static int getScaledHeight() {
        Minecraft2 mc = Minecraft2.getInstance();
        return new ScaledResolution(mc, mc.displayWidth, mc.displayHeight).getScaledHeight();
    }
}
