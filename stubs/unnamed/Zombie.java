// Stand-in for the game's zombie: a mob of a player's size, neither a villager nor converting.
package unnamed;

public class Zombie extends CreatureEntity {
    public Zombie(World world) {
        super(world);
        this.width = 0.6F;
        this.height = 1.95F;
    }

    public boolean isVillager() {
        return false;
    }

    public boolean isConverting() {
        return false;
    }
}
