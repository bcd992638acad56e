/*
 * A cancellable event that carries an entity type and a changeable x/y/z position. The setters and
 * the public fields both change what the getters return. The position is 0, 0, 0 until it is set.
 */
package unnamed;

public class PositionHolder extends CancellableEvent {
    private EntityType type;
    public double posX;
    public double posY;
    public double posZ;

    public PositionHolder(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return this.type;
    }

    public double getX() {
        return this.posX;
    }

    public double getY() {
        return this.posY;
    }

    public double getZ() {
        return this.posZ;
    }

    public void setX(double x) {
        this.posX = x;
    }

    public void setY(double y) {
        this.posY = y;
    }

    public void setZ(double z) {
        this.posZ = z;
    }
}
