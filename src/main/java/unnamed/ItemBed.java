/*
 * Places a two-block bed when the item is used on a block's top face, and acts only on the server
 * side. The foot goes at the clicked position or the one above it, and the head goes one block
 * further in the player's facing direction.
 */
package unnamed;

public class ItemBed extends Item {
    public ItemBed() {
        this.setCreativeTab(ItemGroup.DECORATIONS);
    }

    @Override
    public boolean onItemUse( ItemStack stack,  EntityPlayer playerIn,  World worldIn,  BlockPos pos,  EnumFacing side,  float hitX,  float hitY,  float hitZ) {
        if (worldIn.isRemote) {
            return true;
        } else if (side != EnumFacing.UP) {
            return false;
        } else {
            IBlockState iblockstate = worldIn.getBlockState(pos);
            Block block = iblockstate.getBlock();
            boolean flag = block.isReplaceable(worldIn, pos);

            // If the clicked block cannot be replaced, the foot is placed on the block above it
            // instead.
            if (!flag) {
                pos = pos.up();
            }

            // Yaw is scaled to quarter turns, rounded, and masked to 0–3. For example, a yaw of
            // 100 gives floor(1.11 + 0.5) = 1, and the & 3 also folds negative yaws or yaws over
            // 360 into that range.
            int i = MathHelper.floor((double) (playerIn.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
            EnumFacing enumfacing = EnumFacing.byHorizontalIndex(i);
            BlockPos blockpos = pos.offset(enumfacing);
            boolean flag1 = worldIn.getBlockState(blockpos).getBlock().isReplaceable(worldIn, blockpos);
            boolean flag2 = worldIn.isAirBlock(pos) || flag;
            boolean flag3 = worldIn.isAirBlock(blockpos) || flag1;

            if (playerIn.canPlayerEdit(pos, side, stack) && playerIn.canPlayerEdit(blockpos, side, stack)) {
                if (flag2 && flag3 && World.hasSolidTopSurface(worldIn, pos.down()) && World.hasSolidTopSurface(worldIn, blockpos.down())) {
                    IBlockState iblockstate1 = Blocks.BED.getDefaultState().withProperty(BedBlock.OCCUPIED, Boolean.valueOf(false)).withProperty(BedBlock.FACING, enumfacing).withProperty(BedBlock.PART, BedBlock.Part.FOOT);

                    // The head is written only after the foot is set, and it reuses the foot's
                    // facing.
                    if (worldIn.setBlockState(pos, iblockstate1, 3)) {
                        IBlockState iblockstate2 = iblockstate1.withProperty(BedBlock.PART, BedBlock.Part.HEAD);
                        worldIn.setBlockState(blockpos, iblockstate2, 3);
                    }

                    // One item is used up whenever the checks pass, whatever setBlockState
                    // returned.
                    --stack.stackSize;
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }
}
