/*
 * Serves as a base for goals that act on a wooden door the mob is bumping into. checkCondition
 * finds the door, onEnable records the direction to it, and onTick ends the goal once the mob has
 * crossed it. doorPos and doorBlock are left for subclasses to use. Only mobs with a
 * GroundPathNavigator are accepted, since the path and canOpenDoors come from it.
 */
package unnamed;

public abstract class DoorInteractGoal extends TimedAction {
    protected CreatureEntity mob;
    protected BlockPos doorPos = BlockPos.ORIGIN;
    protected BlockDoor doorBlock;
    /**
     * Set by onTick once the mob is past the door; from then on isActive returns false.
     */
    boolean doorPassed;
    /**
     * Horizontal vector from the mob to the door centre, taken at onEnable; comparing its sign
     * with later vectors shows a crossing.
     */
    float dirX;
    float dirZ;

    public DoorInteractGoal(CreatureEntity mob) {
        this.mob = mob;

        if (!(mob.getNavigator() instanceof GroundPathNavigator)) {
            throw new IllegalArgumentException("Unsupported mob type for DoorInteractGoal");
        }
    }

    @Override
    public boolean checkCondition() {
        if (!this.mob.isCollidedHorizontally) {
            return false;
        } else {
            GroundPathNavigator navigator = (GroundPathNavigator) this.mob.getNavigator();
            EntityPath path = navigator.getPath();

            if (path != null && !path.isFinished() && navigator.canOpenDoors()) {
                // look a couple of points ahead on the path for a door
                for (int i = 0; i < Math.min(path.getCurrentPathIndex() + 2, path.getCurrentPathLength()); ++i) {
                    PathPoint point = path.getPathPointFromIndex(i);
                    this.doorPos = new BlockPos(point.posX, point.posY + 1, point.posZ);

                    // 2.25 is 1.5 squared, so only path points within 1.5 blocks horizontally are
                    // tested. When nothing matches, doorPos is left at the last point tried, which
                    // is why it is reset below.
                    if (this.mob.getDistanceSq(this.doorPos.getX(), this.mob.posY, this.doorPos.getZ()) <= 2.25D) {
                        this.doorBlock = this.findDoorAt(this.doorPos);

                        if (this.doorBlock != null) {
                            return true;
                        }
                    }
                }

                // Fallback: the block one above the mob's own position.
                this.doorPos = (new BlockPos(this.mob)).up();
                this.doorBlock = this.findDoorAt(this.doorPos);
                return this.doorBlock != null;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean isActive() {
        return !this.doorPassed;
    }

    @Override
    public void onEnable() {
        this.doorPassed = false;
        this.dirX = (float) (this.doorPos.getX() + 0.5F - this.mob.posX);
        this.dirZ = (float) (this.doorPos.getZ() + 0.5F - this.mob.posZ);
    }

    @Override
    public void onTick() {
        float dx = (float) (this.doorPos.getX() + 0.5F - this.mob.posX);
        float dz = (float) (this.doorPos.getZ() + 0.5F - this.mob.posZ);
        // Example: a start vector of (1,0) and a current one of (-0.2,0) give a dot product of
        // -0.2, so the door counts as passed.
        float dot = this.dirX * dx + this.dirZ * dz;

        // the direction to the door flipped, so the mob went through it
        if (dot < 0.0F) {
            this.doorPassed = true;
        }
    }

    private BlockDoor findDoorAt(BlockPos pos) {
        Block block = this.mob.world.getBlockState(pos).getBlock();
        // Only a wooden BlockDoor counts as a door.
        return block instanceof BlockDoor && block.getMaterial() == Material.WOOD ? (BlockDoor) block : null;
    }
}
