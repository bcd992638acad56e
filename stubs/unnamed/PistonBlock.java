// Stand-in for the game's piston block: a block type that Blocks names, and the facing a placed block takes from its placer.
package unnamed;

public class PistonBlock extends Block {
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
