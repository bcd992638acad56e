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

    /**
     * The largest orb size (of the game's steps) not above the experience left.
     */
    public static int getXPSplit(int value) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int size : sizes) {
            if (value >= size) {
                return size;
            }
        }
        return 1;
    }
}
