// Stand-in for the game's pig: an animal that a player riding it steers with a carrot on a stick (the first commit's FollowPlayerAI).
package unnamed;

public class EntityPig extends AnimalEntity {
    public EntityPig(World world) {
        super(world);
        this.setSize(0.9F, 0.9F);
        this.tasks.addTask(2, new FollowPlayerAI(this, 0.3F));
    }

    @Override
    protected void applyEntityAttributes() {
        this.getEntityAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
        this.getEntityAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public boolean canBeSteered() {
        ItemStack held = this.riddenByEntity instanceof EntityPlayer ? ((EntityPlayer) this.riddenByEntity).getHeldItem() : null;
        return held != null && held.getItem() == Items.CARROT_ON_A_STICK;
    }

    @Override
    public AgeableEntity createChild(AgeableEntity partner) {
        return new EntityPig(this.world);
    }
}
