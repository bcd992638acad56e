/*
 * A two-method contract: a yes/no test for an axis-aligned box, and a setter for a 3D position.
 */
package unnamed;

public interface PositionListener2 {
    boolean isBoxInFrustum(AxisAlignedBox box);

    void setPosition(double x, double y, double z);
}
