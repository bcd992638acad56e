// Stand-in for the game's mob: a living entity with a mind of its own (here none).
package unnamed;

public class CreatureEntity extends EntityLivingBase {
    public CreatureEntity(World world) {
        super(world);
    }
}
