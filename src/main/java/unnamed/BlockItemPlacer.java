/*
 * Item that places one fixed block type when used on a world position. It picks the spot (the
 * clicked block if replaceable, else its neighbour on the clicked face), checks edit permission
 * and stack size, places the block, applies stored item data, plays the place sound and uses up
 * one item.
 */
package unnamed;

public class BlockItemPlacer extends Item {
	private Block block;
	
	public BlockItemPlacer(Block block)
	{
		this.block = block;
	}
	
	@Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        IBlockState iblockstate = worldIn.getBlockState(pos);
        Block block = iblockstate.getBlock();

        // A snow layer with fewer than one layer is placed into directly, as if clicked from
        // above; any other non-replaceable block moves the target one step along the clicked face.
        if (block == Blocks.SNOW_LAYER && ((Integer)iblockstate.getValue(BlockSnow.LAYERS)).intValue() < 1)
        {
            side = EnumFacing.UP;
        }
        else if (!block.isReplaceable(worldIn, pos))
        {
            pos = pos.offset(side);
        }

        if (!playerIn.canPlayerEdit(pos, side, stack))
        {
            return false;
        }
        else if (stack.stackSize == 0)
        {
            return false;
        }
        else
        {
            if (worldIn.mayPlace(this.block, pos, false, side, null, stack))
            {
                // onBlockPlaced lets the block choose its state from the clicked face and hit
                // point before it is written to the world.
                IBlockState iblockstate1 = this.block.onBlockPlaced(worldIn, pos, side, hitX, hitY, hitZ, 0, playerIn);

                if (worldIn.setBlockState(pos, iblockstate1, 3))
                {
                    // The state is read back after setting, and item data and onBlockPlacedBy run
                    // only if this item's block is actually there.
                    iblockstate1 = worldIn.getBlockState(pos);

                    if (iblockstate1.getBlock() == this.block)
                    {
                        BlockItemUtil.applyPlacementData(worldIn, pos, stack);
                        iblockstate1.getBlock().onBlockPlacedBy(worldIn, pos, iblockstate1, playerIn, stack);
                    }

                    // The sound is centred in the block; volume is averaged toward 1 and pitch
                    // scaled by 0.8, so volume 1.0 and frequency 1.0 give 1.0 and 0.8.
                    worldIn.playSound((double)((float)pos.getX() + 0.5F), (double)((float)pos.getY() + 0.5F), (double)((float)pos.getZ() + 0.5F), this.block.stepSound.getPlaceSound(), (this.block.stepSound.getVolume() + 1.0F) / 2.0F, this.block.stepSound.getFrequency() * 0.8F);
                    // An item is used only when setBlockState succeeds; a failed placement returns
                    // false and leaves the stack as it was.
                    --stack.stackSize;
                    return true;
                }
            }

            return false;
        }
    }
}
