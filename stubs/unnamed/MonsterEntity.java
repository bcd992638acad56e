// Stand-in for the game's entity class of a hostile mob: a type that spawn lists name (the witch is one).
package unnamed;

public class MonsterEntity extends EntityLivingBase {
    public MonsterEntity(World world) {
        super(world);
    }
}
