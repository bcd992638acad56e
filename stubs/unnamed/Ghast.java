// Stand-in for the game's ghast: a large floating mob, shooting or not.
package unnamed;

public class Ghast extends CreatureEntity {
    public Ghast(World world) {
        super(world);
        this.width = 4.0F;
        this.height = 4.0F;
    }

    /**
     * Always false in this stub, unlike the game's ghast, which reports true while it charges a
     * fireball.
     */
    public boolean isShooting() {
        return false;
    }
}
