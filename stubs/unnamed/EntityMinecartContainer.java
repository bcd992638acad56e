// Stand-in for the game's minecart with an inventory: the stand-in cart gives a comparator no signal.
package unnamed;

public class EntityMinecartContainer extends EntityMinecart {
    public EntityMinecartContainer(World world) {
        super(world);
    }

    /**
     * The comparator signal of the contents: the stand-in cart carries none.
     */
    public int getSignalStrength() {
        return 0;
    }
}
