// Stand-in for the game's entity class of a hostile mob: a type that spawn lists name.
package unnamed;

public class MonsterEntity extends EntityLivingBase {
    public MonsterEntity(World world) {
        super(world);
    }
}
