// Stand-in for the game's fishing hook: its angler.
package unnamed;

public class EntityFishHook extends Entity {
    public EntityPlayer angler;

    public EntityFishHook(World world) {
        super(world);
    }
}
