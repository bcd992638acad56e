// Stand-in for the game's thrown experience bottle (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityExpBottle extends Entity {
    public EntityExpBottle(World world) {
        super(world);
    }
}
