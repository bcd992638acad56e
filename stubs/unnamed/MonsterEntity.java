// Stand-in for the game's monster: a hostile mob.
package unnamed;

public class MonsterEntity extends CreatureEntity {
    public MonsterEntity(World world) {
        super(world);
    }
}
