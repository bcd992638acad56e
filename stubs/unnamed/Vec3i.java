// Stand-in for the game's integer vector: three coordinates and the cross product.
package unnamed;

/**
 * With no equals or hashCode here, two vectors with the same coordinates are not equal, unlike the
 * game's Vec3i.
 */
public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public Vec3i crossProduct(Vec3i v) {
        return new Vec3i(this.y * v.z - this.z * v.y, this.z * v.x - this.x * v.z, this.x * v.y - this.y * v.x);
    }
}
