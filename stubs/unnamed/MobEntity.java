// Stand-in for the game's entity class of the enderman, the End's mob: a type that spawn lists name.
package unnamed;

public class MobEntity extends MonsterEntity {
    public MobEntity(World world) {
        super(world);
    }
}
