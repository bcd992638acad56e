// Stand-in for the game's living entity with AI: who holds its leash.
package unnamed;

public class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }

    public Entity getLeashHolder() {
        return null;
    }
}
