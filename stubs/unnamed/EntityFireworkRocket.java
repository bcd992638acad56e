// Stand-in for the game's firework rocket (EntityTrackerEntry tells it apart).
package unnamed;

public class EntityFireworkRocket extends Entity {
    public EntityFireworkRocket(World world) {
        super(world);
    }
}
