// Stand-in for the game's experience orb entity: the experience it carries.
package unnamed;

public class ExperienceOrb extends Entity {
    public final int xpValue;

    public ExperienceOrb(World world, double x, double y, double z, int value) {
        super(world);
        this.setPosition(x, y, z);
        this.xpValue = value;
    }

    /**
     * The stand-in puts the whole amount in one orb.
     */
    public static int getXpValue(int xp) {
        return xp;
    }
}
