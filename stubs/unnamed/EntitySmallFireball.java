// Stand-in for the game's small fireball (EntityTrackerEntry tells it apart).
package unnamed;

public class EntitySmallFireball extends EntityFireball {
    public EntitySmallFireball(World world) {
        super(world);
    }
}
