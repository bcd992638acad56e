// Stand-in for the game's filled bucket: a right click on a block pours its liquid on the face clicked.
package unnamed;

public class ItemBucket extends Item {
    private final Block liquid;

    public ItemBucket(Block liquid) {
        this.liquid = liquid;
        this.maxStackSize = 1;
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        BlockPos target = pos.offset(side);
        if (!world.getBlockState(target).getBlock().isReplaceable(world, target)) {
            return false;
        }
        world.setBlockState(target, this.liquid.getDefaultState());
        // The bucket stays full here; the game's empties it outside creative.
        return true;
    }
}
