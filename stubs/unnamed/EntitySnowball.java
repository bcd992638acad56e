// Stand-in for the game's thrown snowball (EntityTrackerEntry tells it apart).
package unnamed;

public class EntitySnowball extends Entity {
    public EntitySnowball(World world) {
        super(world);
    }
}
