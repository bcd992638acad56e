// Stand-in for the game's path node processor base: the world and the entity's size in blocks for one search, and the points made so far.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class WorldGenerator2 {
    protected World world;
    private final Map<Integer, PathPoint> points = new HashMap<Integer, PathPoint>();
    protected int sizeX;
    protected int sizeY;
    protected int sizeZ;

    public void init(World world, Entity entity) {
        this.world = world;
        this.points.clear();
        this.sizeX = MathHelper.floor(entity.width + 1.0F);
        this.sizeY = MathHelper.floor(entity.height + 1.0F);
        this.sizeZ = MathHelper.floor(entity.width + 1.0F);
    }

    public void reset() {
    }

    protected PathPoint getOrCreate(int x, int y, int z) {
        int hash = PathPoint.makeHash(x, y, z);
        PathPoint point = this.points.get(hash);
        if (point == null) {
            point = new PathPoint(x, y, z);
            this.points.put(hash, point);
        }
        return point;
    }

    public abstract PathPoint generate(Entity entity);

    public abstract PathPoint findNearest(Entity entity, double x, double y, double z);

    public abstract int getPath(PathPoint[] options, Entity entity, PathPoint current, PathPoint target, float maxDistance);
}
