// Stand-in for the game's piston block: a block type that Blocks names, the facing a placed block takes from its placer, and which blocks it may push.
package unnamed;

public class PistonBlock extends Block {
    /**
     * Whether a piston may move the block: not bedrock or obsidian, nor a block with a block
     * entity, nor out of the world; a block that breaks when pushed (mobility 1) only where it may
     * be destroyed.
     */
    public static boolean canPush(Block block, World world, BlockPos pos, EnumFacing direction, boolean allowDestroy) {
        BlockPos next = pos.offset(direction);
        // Bedrock is named, but the game's refuses any block of hardness -1 and any extended
        // piston.
        if (block == Blocks.BEDROCK || block == Blocks.OBSIDIAN || block instanceof BlockWithTileEntity || next.getY() < 0 || next.getY() > 255) {
            return false;
        }
        int mobility = block.getMobilityFlag();
        return mobility == 0 || mobility == 1 && allowDestroy;
    }

    /**
     * The face toward the placer: up or down where it looks steeply down or up, else the
     * horizontal face it looks away from.
     */
    public static EnumFacing getFacingFromEntity(World world, BlockPos pos, EntityLivingBase placer) {
        if (placer.rotationPitch > 45.0F) {
            return EnumFacing.UP;
        }
        if (placer.rotationPitch < -45.0F) {
            return EnumFacing.DOWN;
        }
        return EnumFacing.fromAngle(placer.rotationYaw).getOpposite();
    }
}
