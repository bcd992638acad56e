// Stand-in for the game's thrown egg (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityEgg extends Entity {
    public EntityEgg(World world) {
        super(world);
    }
}
