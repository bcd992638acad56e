// Stand-in for the game's block item: its block, placed against a face.
package unnamed;

public class ItemBlock extends Item {
    public Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    public boolean canPlaceBlockOnSide(World world, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack) {
        // Always true; the game's checks the block can be placed.
        return true;
    }
}
