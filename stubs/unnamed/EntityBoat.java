// Stand-in for the game's boat entity (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world);
    }
}
