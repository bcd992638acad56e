// Stand-in for the game's fishing hook: the player who cast it, if any.
package unnamed;

public class FishHook extends Entity {
    public EntityPlayer angler;

    public FishHook(World world) {
        super(world);
        this.width = 0.25F;
        this.height = 0.25F;
    }
}
