// Stand-in for the game's helper that copies a placed stack's block-entity data into the new block entity.
package unnamed;

public class BlockItemUtil {
    /**
     * The stand-in's stacks carry no block-entity data.
     */
    public static boolean applyPlacementData(World world, BlockPos pos, ItemStack stack) {
        return false;
    }
}
