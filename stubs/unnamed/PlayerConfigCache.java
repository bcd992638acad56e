// Stand-in for the graphics add-on's player cosmetics: no player has any here.
package unnamed;

public class PlayerConfigCache {
    public static void applyConfig(HumanoidModel model, EntityPlayer player, float scale, float partialTicks) {
    }
}
