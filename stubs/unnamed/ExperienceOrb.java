// Stand-in for the game's experience orb (EntityTrackerEntry tells it apart): its age in ticks and the icon of its size.
package unnamed;

public class ExperienceOrb extends Entity {
    public int age;

    public ExperienceOrb(World world) {
        super(world);
        this.width = 0.5F;
        this.height = 0.5F;
    }

    public int getIconIndex() {
        return 0;
    }
}
