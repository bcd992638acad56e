// Stand-in for the game's cow: an animal of the cow's size.
package unnamed;

public class Cow extends PassiveEntity {
    public Cow(World world) {
        super(world);
        this.width = 0.9F;
        this.height = 1.4F;
    }
}
