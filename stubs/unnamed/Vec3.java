// Stand-in for the game's 3D vector.
package unnamed;

public class Vec3 implements Location {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public double getX() {
        return this.xCoord;
    }

    public double getY() {
        return this.yCoord;
    }

    public double getZ() {
        return this.zCoord;
    }

    public Vec3 normalize() {
        double length = Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
        return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.xCoord / length, this.yCoord / length, this.zCoord / length);
    }

    public Vec3 addVector(double x, double y, double z) {
        return new Vec3(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }

    public double squareDistanceTo(Vec3 other) {
        double x = other.xCoord - this.xCoord;
        double y = other.yCoord - this.yCoord;
        double z = other.zCoord - this.zCoord;
        return x * x + y * y + z * z;
    }

    public Vec3 intermediateWithX(Vec3 other, double x) {
        return this.intermediate(other, (x - this.xCoord) / (other.xCoord - this.xCoord));
    }

    public Vec3 intermediateWithY(Vec3 other, double y) {
        return this.intermediate(other, (y - this.yCoord) / (other.yCoord - this.yCoord));
    }

    public Vec3 intermediateWithZ(Vec3 other, double z) {
        return this.intermediate(other, (z - this.zCoord) / (other.zCoord - this.zCoord));
    }

    /**
     * Only a NaN or out-of-range factor gives null here, so points that differ on the axis by a
     * hair still give a point; the game's Vec3 also returns null when the squared difference along
     * the axis is below 1e-7.
     */
    private Vec3 intermediate(Vec3 other, double f) {
        if (Double.isNaN(f) || f < 0.0D || f > 1.0D) {
            return null;
        }
        return new Vec3(this.xCoord + (other.xCoord - this.xCoord) * f, this.yCoord + (other.yCoord - this.yCoord) * f, this.zCoord + (other.zCoord - this.zCoord) * f);
    }

    public Vec3 subtract(double x, double y, double z) {
        return this.addVector(-x, -y, -z);
    }

    public Vec3 subtractVector(Vec3 other) {
        return this.subtract(other.xCoord, other.yCoord, other.zCoord);
    }

    public double dotProduct(Vec3 other) {
        return this.xCoord * other.xCoord + this.yCoord * other.yCoord + this.zCoord * other.zCoord;
    }

    public double lengthVector() {
        return Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
    }

    /**
     * Turned about the x axis by the angle in radians.
     */
    public Vec3 rotatePitch(float pitch) {
        double cos = Math.cos(pitch);
        double sin = Math.sin(pitch);
        return new Vec3(this.xCoord, this.yCoord * cos + this.zCoord * sin, this.zCoord * cos - this.yCoord * sin);
    }

    /**
     * Turned about the y axis by the angle in radians.
     */
    public Vec3 rotateYaw(float yaw) {
        double cos = Math.cos(yaw);
        double sin = Math.sin(yaw);
        return new Vec3(this.xCoord * cos + this.zCoord * sin, this.yCoord, this.zCoord * cos - this.xCoord * sin);
    }
}
