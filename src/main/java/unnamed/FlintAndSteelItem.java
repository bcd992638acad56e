/*
 * Defines a tool item that stacks to one and has 64 uses; using it on a block face sets fire in
 * the neighboring space when that space is air.
 */
package unnamed;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem() {
        maxStackSize = 1;
        setMaxDamage(64);
        setCreativeTab(ItemGroup.TOOLS);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The work happens in the neighbor on the clicked face, not in the clicked block; for
        // example, clicking the top of a block at y=64 acts on y=65.
        pos = pos.offset(side);
        if (!playerIn.canPlayerEdit(pos, side, stack)) {
            return false;
        } else {
            if (worldIn.getBlockState(pos).getBlock().getMaterial() == Material.AIR) {
                worldIn.playSoundEffect((double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, "fire.ignite", 1.0F, itemRand.nextFloat() * 0.4F + 0.8F);
                worldIn.setBlockState(pos, Blocks.FIRE.getDefaultState());
            }

            // Durability drops by one on every permitted use, even when the space was not air and
            // no fire was placed.
            stack.damageItem(1, playerIn);
            return true;
        }
    }

}
