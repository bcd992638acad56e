// Stand-in for the game's wither skull (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityWitherSkull extends EntityFireball {
    public EntityWitherSkull(World world) {
        super(world);
    }
}
