package unnamed;

/**
 * Posted when the player's position is set; handlers may change the coordinates.
 */
public class PositionEvent extends CancellableEvent {
    public double posX;
    public double posY;
    public double posZ;

    public PositionEvent(double posX, double posY, double posZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }
}
