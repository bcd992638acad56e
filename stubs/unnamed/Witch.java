// Stand-in for the game's witch: a monster of a player's size.
package unnamed;

public class Witch extends MonsterEntity {
    public Witch(World world) {
        super(world);
        this.height = 1.95F;
    }
}
