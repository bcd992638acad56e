// Stand-in for the game's zombie: a hostile mob of a player's size, neither a villager nor converting, whose goals are the first commit's melee attack and nearest-target goals, with the game's wander.
package unnamed;

public class Zombie extends MonsterEntity {
    private final TargetFinder targetFinder = new TargetFinder(EntityPlayer.class);

    public Zombie(World world) {
        super(world);
        this.setSize(0.6F, 1.95F);
        // Unlike the game's zombie, this one has no swimming, no revenge target and no villager or
        // iron golem targets.
        this.tasks.addTask(2, new MeleeAttackGoal(this, EntityPlayer.class, 1.0D, false));
        this.tasks.addTask(7, new WanderGoal(this, 1.0D));
        this.tasks.addTask(8, new RandomLookGoal(this));
        this.targetTasks.addTask(2, new NearestTargetGoal2(this));
    }

    @Override
    protected void applyEntityAttributes() {
        this.getEntityAttribute(Attributes.FOLLOW_RANGE).setBaseValue(35.0D);
        this.getEntityAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23D);
        this.getEntityAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3.0D);
    }

    @Override
    public TargetFinder getTargetFinder() {
        return this.targetFinder;
    }

    public boolean isVillager() {
        return false;
    }

    public boolean isConverting() {
        return false;
    }
}
