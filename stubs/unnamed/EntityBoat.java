// Stand-in for the game's boat entity (EntityTrackerEntry tells it apart): not hit, not damaged.
package unnamed;

public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world);
    }

    /**
     * Not hit, not damaged; moving forward.
     */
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
