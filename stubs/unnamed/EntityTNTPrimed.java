// Stand-in for the game's lit TNT (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityTNTPrimed extends Entity {
    public EntityTNTPrimed(World world) {
        super(world);
    }
}
