// Stand-in for the game's path point: a block corner with the search's cost fields and heap slot.
package unnamed;

public class PathPoint {
    public final int posX;
    public final int posY;
    public final int posZ;
    public int index = -1;
    public float distanceFromStart;
    public float distanceToEnd;
    public float totalCost;
    public PathPoint previousPoint;
    public boolean visited;

    public PathPoint(int x, int y, int z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public static int makeHash(int x, int y, int z) {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    public float distance(PathPoint other) {
        return (float) Math.sqrt(this.distanceSquared(other));
    }

    public float distanceSquared(PathPoint other) {
        float x = other.posX - this.posX;
        float y = other.posY - this.posY;
        float z = other.posZ - this.posZ;
        return x * x + y * y + z * z;
    }

    public boolean hasIndex() {
        return this.index >= 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PathPoint)) {
            return false;
        }
        PathPoint point = (PathPoint) other;
        return this.posX == point.posX && this.posY == point.posY && this.posZ == point.posZ;
    }

    @Override
    public int hashCode() {
        return makeHash(this.posX, this.posY, this.posZ);
    }

    @Override
    public String toString() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }
}
