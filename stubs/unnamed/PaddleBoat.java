// Stand-in for the game's boat entity: not hit, not damaged.
package unnamed;

public class PaddleBoat extends Entity {
    public PaddleBoat(World world) {
        super(world);
        this.width = 1.5F;
        this.height = 0.6F;
    }

    public int getTimeSinceHit() {
        return 0;
    }

    public float getDamageTaken() {
        return 0.0F;
    }

    public int getForwardDirection() {
        return 1;
    }
}
