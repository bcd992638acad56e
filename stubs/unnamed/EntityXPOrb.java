// Stand-in for the game's experience orb (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityXPOrb extends Entity {
    public EntityXPOrb(World world) {
        super(world);
    }
}
