// Stand-in for the game's entity class of the witch: a type that spawn lists name.
package unnamed;

public class EntityWitch extends MonsterEntity {
    public EntityWitch(World world) {
        super(world);
    }
}
