/*
 * Tests boxes against a ClippingHelper after shifting them by an origin set through setPosition,
 * so absolute boxes are checked relative to that point; the origin is 0,0,0 until set.
 */
package unnamed;

public class BoxOffsetChecker implements PositionListener2 {
    private ClippingHelper bounds;
    private double originX;
    private double originY;
    private double originZ;

    public BoxOffsetChecker() {
        this(ClippingHelper.createDefault());
    }

    public BoxOffsetChecker(ClippingHelper bounds) {
        this.bounds = bounds;
    }

    @Override
    public void setPosition(double x, double y, double z) {
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }

    public boolean boxIntersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Example: origin x 100 turns a box from x 101 to 103 into 1 to 3.
        return this.bounds.intersects(minX - this.originX, minY - this.originY, minZ - this.originZ, maxX - this.originX, maxY - this.originY, maxZ - this.originZ);
    }

    @Override
    public boolean isBoxInFrustum(AxisAlignedBox bb2) {
        return this.boxIntersects(bb2.minX, bb2.minY, bb2.minZ, bb2.maxX, bb2.maxY, bb2.maxZ);
    }
}
