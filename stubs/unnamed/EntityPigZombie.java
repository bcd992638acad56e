// Stand-in for the game's entity class of the zombie pigman: a type that spawn lists name.
package unnamed;

public class EntityPigZombie extends MonsterEntity {
    public EntityPigZombie(World world) {
        super(world);
    }
}
