package unnamed;

import java.awt.Color;

/**
 * ChestStealer: empties opened chests in the way of its selected mode. The mode reads the window
 * the server last opened and counts the ticks between clicks here.
 */
public class ChestStealerModule extends Module2 {
    public static int ticks;
    public static int[] containerSizes;
    public static WindowPacket windowPacket;

    public ChestStealerModule() {
        super(new FeatureModule("ChestStealer", 0, new Color(200, 150, 60)), ModuleCategory.PLAYER);
        addOptions(new ModeOption[] {new ChestStealer(this)});
    }
}
