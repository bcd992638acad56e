// Stand-in for the game's leash knot: the fence it hangs on.
package unnamed;

public class LeashKnotEntity extends Entity {
    private BlockPos hangingPosition = BlockPos.ORIGIN;

    public LeashKnotEntity(World world) {
        super(world);
    }

    public BlockPos getHangingPosition() {
        return this.hangingPosition;
    }
}
