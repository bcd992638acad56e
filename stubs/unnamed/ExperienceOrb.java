// Stand-in for the game's experience orb entity: its position and the experience it holds.
package unnamed;

public class ExperienceOrb extends Entity {
    private final int xpValue;

    public ExperienceOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        this.setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    public int getXpValue() {
        return this.xpValue;
    }
}
