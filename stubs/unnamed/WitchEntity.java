// Stand-in for the game's witch: a hostile mob a villager becomes when lightning strikes it.
package unnamed;

public class WitchEntity extends MonsterEntity {
    public WitchEntity(World world) {
        super(world);
        this.setSize(0.6F, 1.95F);
    }
}
