// Stand-in for the game's cow: an animal whose goals are the first commit's mate, tempt (wheat) and look goals and the game's wander.
package unnamed;

public class PassiveEntity extends AnimalEntity {
    public Block spawnableBlock = Blocks.GRASS;

    public PassiveEntity(World world) {
        super(world);
        this.setSize(0.9F, 1.4F);
        this.getNavigator().setAvoidsWater(true);
        // Only mate, tempt, wander and look; the game's cow also swims, panics, follows its parent
        // and watches players.
        this.tasks.addTask(2, new MateGoal(this, 1.0D));
        this.tasks.addTask(3, new TemptGoal(this, 1.25D, Items.WHEAT, false));
        this.tasks.addTask(5, new WanderGoal(this, 1.0D));
        this.tasks.addTask(7, new RandomLookGoal(this));
    }

    @Override
    protected void applyEntityAttributes() {
        this.getEntityAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
        this.getEntityAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.2D);
    }

    public PassiveEntity createOffspring(AgeableEntity partner) {
        return new PassiveEntity(this.world);
    }

    @Override
    public AgeableEntity createChild(AgeableEntity partner) {
        return this.createOffspring(partner);
    }
}
