// Stand-in for the game's entity class of the blaze: a type that spawn lists name.
package unnamed;

public class EntityBlaze extends MonsterEntity {
    public EntityBlaze(World world) {
        super(world);
    }
}
