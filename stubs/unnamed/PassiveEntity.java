// Stand-in for the game's animal: a mob that does not attack.
package unnamed;

public class PassiveEntity extends CreatureEntity {
    public PassiveEntity(World world) {
        super(world);
    }
}
