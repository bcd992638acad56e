// Stand-in for the game's experience orb (EntityTrackerEntry tells it apart): its age in ticks, the icon of its size, and the experience it carries.
package unnamed;

public class ExperienceOrb extends Entity {
    public int age;

    public ExperienceOrb(World world) {
        super(world);
        this.width = 0.5F;
        this.height = 0.5F;
    }

    /**
     * Always 0 here, where the game picks the icon by xpValue.
     */
    public int getIconIndex() {
        return 0;
    }

    public int xpValue;

    public ExperienceOrb(World world, double x, double y, double z, int value) {
        this(world);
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
