// Stand-in for the game's ground navigator: asks PathFinder (over WalkNodeProcessor) for a path and walks the mob along it through its LookHelper.
package unnamed;

public class GroundPathNavigator {
    private final CreatureEntity entity;
    private final WalkNodeProcessor nodeProcessor = new WalkNodeProcessor();
    private final PathFinder pathFinder = new PathFinder(this.nodeProcessor);
    private EntityPath path;
    private double speed;
    private boolean canOpenDoors;
    private int ticks;
    private int lastProgressTick;
    private int lastIndex;

    public GroundPathNavigator(CreatureEntity entity) {
        this.entity = entity;
    }

    public float getPathSearchRange() {
        return (float) this.entity.getEntityAttribute(Attributes.FOLLOW_RANGE).getAttributeValue();
    }

    public EntityPath getPathToXYZ(double x, double y, double z) {
        return this.getPathToPos(new BlockPos(MathHelper.floor(x), (int) y, MathHelper.floor(z)));
    }

    public EntityPath getPathToPos(BlockPos pos) {
        // A path is planned only on the ground or while riding, here and in getPathToEntity; the
        // game's ground navigator also plans while a mob that can swim is in water.
        return this.entity.onGround || this.entity.isRiding() ? this.pathFinder.findPathToPos(this.entity.world, this.entity, pos, this.getPathSearchRange()) : null;
    }

    public EntityPath getPathToEntity(Entity target) {
        return this.entity.onGround || this.entity.isRiding() ? this.pathFinder.findPathToEntity(this.entity.world, this.entity, target, this.getPathSearchRange()) : null;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return this.setPath(this.getPathToXYZ(x, y, z), speed);
    }

    public boolean moveTo(Entity target, double speed) {
        return this.setPath(this.getPathToEntity(target), speed);
    }

    public boolean setPath(EntityPath path, double speed) {
        if (path == null || path.getCurrentPathLength() == 0) {
            this.path = null;
            return false;
        }
        this.path = path;
        this.speed = speed;
        this.lastProgressTick = this.ticks;
        this.lastIndex = path.getCurrentPathIndex();
        return true;
    }

    public EntityPath getPath() {
        return this.path;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean noPath() {
        return this.path == null || this.path.isFinished();
    }

    public void clearPath() {
        this.path = null;
    }

    /**
     * Passes the points the mob has reached, gives up after 100 ticks without reaching one, and
     * sends the mob on to the next.
     */
    public void onUpdateNavigation() {
        ++this.ticks;
        if (this.noPath()) {
            return;
        }
        double reach = Math.max(0.5D, this.entity.width / 2.0D + 0.2D);
        while (!this.path.isFinished()) {
            Vec3 point = this.path.getPosition(this.entity);
            double x = point.xCoord - this.entity.posX;
            double z = point.zCoord - this.entity.posZ;
            if (x * x + z * z >= reach * reach || Math.abs(point.yCoord - this.entity.posY) > 1.0D) {
                break;
            }
            this.path.incrementPathIndex();
        }
        if (this.path.getCurrentPathIndex() != this.lastIndex) {
            this.lastIndex = this.path.getCurrentPathIndex();
            this.lastProgressTick = this.ticks;
        } else if (this.ticks - this.lastProgressTick > 100) {
            this.clearPath();
            return;
        }
        if (!this.path.isFinished()) {
            Vec3 point = this.path.getPosition(this.entity);
            this.entity.getMoveHelper().setMoveTo(point.xCoord, point.yCoord, point.zCoord, this.speed);
        }
    }

    public void setCanSwim(boolean canSwim) {
        this.nodeProcessor.setCanSwim(canSwim);
    }

    public void setCanBreakDoors(boolean canBreakDoors) {
        this.nodeProcessor.setCanBreakDoors(canBreakDoors);
    }

    public boolean canBreakDoors() {
        return this.nodeProcessor.getCanBreakDoors();
    }

    public void setAvoidsWater(boolean avoidsWater) {
        this.nodeProcessor.setAvoidsWater(avoidsWater);
    }

    public boolean getAvoidsWater() {
        return this.nodeProcessor.getAvoidsWater();
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
        this.nodeProcessor.setCanOpenDoors(canOpenDoors);
    }

    public boolean canOpenDoors() {
        return this.canOpenDoors;
    }
}
