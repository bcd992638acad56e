// Stand-in for the game's creeper: a hostile mob whose goals are the first commit's swell (ChaseTargetGoal), melee and nearest-target goals; swelling for 30 ticks it explodes with strength 3 through the first commit's Explosion.
package unnamed;

public class HostileMob extends MonsterEntity {
    private final TargetFinder targetFinder = new TargetFinder(EntityPlayer.class);
    private int state = -1;
    private int timeSinceIgnited;

    public HostileMob(World world) {
        super(world);
        this.tasks.addTask(2, new ChaseTargetGoal(this));
        this.tasks.addTask(4, new MeleeAttackGoal(this, 1.0D, false));
        this.tasks.addTask(5, new WanderGoal(this, 0.8D));
        this.tasks.addTask(6, new RandomLookGoal(this));
        this.targetTasks.addTask(1, new NearestTargetGoal2(this));
    }

    @Override
    protected void applyEntityAttributes() {
        this.getEntityAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public TargetFinder getTargetFinder() {
        return this.targetFinder;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTimeSinceIgnited() {
        return this.timeSinceIgnited;
    }

    /**
     * A creeper hits by exploding, not by its melee attack.
     */
    @Override
    public boolean attackEntityAsMob(Entity target) {
        return true;
    }

    @Override
    public void onUpdate() {
        if (this.isEntityAlive()) {
            this.timeSinceIgnited = Math.max(0, this.timeSinceIgnited + this.state);
            if (this.timeSinceIgnited >= 30) {
                this.timeSinceIgnited = 30;
                if (!this.world.isRemote) {
                    this.world.newExplosion(this, this.posX, this.posY, this.posZ, 3.0F, false, true);
                    this.setDead();
                }
            }
        }
        super.onUpdate();
    }
}
