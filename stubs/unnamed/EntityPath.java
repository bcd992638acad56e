// Stand-in for the game's mob path (a row of path points and the index reached); PathEntity is the 2D library's path.
package unnamed;

public class EntityPath {
    private final PathPoint[] points;
    private int currentPathIndex;

    public EntityPath(PathPoint[] points) {
        this.points = points;
    }

    public void incrementPathIndex() {
        ++this.currentPathIndex;
    }

    public boolean isFinished() {
        return this.currentPathIndex >= this.points.length;
    }

    public PathPoint getFinalPathPoint() {
        return this.points.length > 0 ? this.points[this.points.length - 1] : null;
    }

    public PathPoint getPathPointFromIndex(int index) {
        return this.points[index];
    }

    public int getCurrentPathLength() {
        return this.points.length;
    }

    public int getCurrentPathIndex() {
        return this.currentPathIndex;
    }

    public void setCurrentPathIndex(int index) {
        this.currentPathIndex = index;
    }

    /**
     * Where the entity's feet go at the given point: the middle of the entity-sized box there.
     */
    public Vec3 getVectorFromIndex(Entity entity, int index) {
        int half = (int) (entity.width + 1.0F);
        return new Vec3(this.points[index].posX + half * 0.5D, this.points[index].posY, this.points[index].posZ + half * 0.5D);
    }

    public Vec3 getPosition(Entity entity) {
        return this.getVectorFromIndex(entity, this.currentPathIndex);
    }

    public boolean isDestinationSame(Vec3 vec) {
        PathPoint end = this.getFinalPathPoint();
        return end != null && end.posX == (int) vec.xCoord && end.posZ == (int) vec.zCoord;
    }
}
