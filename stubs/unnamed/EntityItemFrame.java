// Stand-in for the game's item frame: what it shows, where it hangs.
package unnamed;

public class EntityItemFrame extends Entity {
    public EnumFacing facingDirection = EnumFacing.SOUTH;
    private BlockPos hangingPosition = BlockPos.ORIGIN;

    public EntityItemFrame(World world) {
        super(world);
    }

    public ItemStack getDisplayedItem() {
        return null;
    }

    public BlockPos getHangingPosition() {
        return this.hangingPosition;
    }
}
