// Stand-in for the game's leash knot: the fence it hangs on, found there or made there.
package unnamed;

public class LeashKnotEntity extends Entity {
    private BlockPos hangingPosition = BlockPos.ORIGIN;

    public LeashKnotEntity(World world) {
        super(world);
    }

    public BlockPos getHangingPosition() {
        return this.hangingPosition;
    }

    /** The knot on the fence at the position, or null. */
    public static LeashKnotEntity findAt(World world, BlockPos pos) {
        for (LeashKnotEntity knot : world.getEntitiesWithinAABB(LeashKnotEntity.class, new AxisAlignedBox(pos.getX() - 1.0D, pos.getY() - 1.0D, pos.getZ() - 1.0D, pos.getX() + 1.0D, pos.getY() + 1.0D, pos.getZ() + 1.0D))) {
            if (knot.hangingPosition.equals(pos)) {
                return knot;
            }
        }
        return null;
    }

    /** A new knot on the fence at the position, in the world. */
    public static LeashKnotEntity spawn(World world, BlockPos pos) {
        LeashKnotEntity knot = new LeashKnotEntity(world);
        knot.hangingPosition = pos;
        knot.setPosition(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
        world.spawnEntityInWorld(knot);
        return knot;
    }
}
