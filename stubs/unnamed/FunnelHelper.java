// Stand-in for the game's helper that drops a broken container's contents.
package unnamed;

public class FunnelHelper {
    /**
     * The stand-in world drops no items.
     */
    public static void dropInventoryItems(World world, BlockPos pos, Object inventory) {
    }
}
