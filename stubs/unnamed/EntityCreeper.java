// Stand-in for the game's creeper: a hostile mob whose goals are the first commit's swell (ChaseTargetGoal), melee and nearest-target goals; its swell state (watched value 16) reaches the client's copy, and both swell by it; swelling for 30 ticks it explodes with strength 3 through the first commit's Explosion; never powered.
package unnamed;

public class EntityCreeper extends MonsterEntity {
    private final TargetFinder targetFinder = new TargetFinder(EntityPlayer.class);
    private int lastTimeSinceIgnited;
    private int timeSinceIgnited;

    public EntityCreeper(World world) {
        super(world);
        this.height = 1.7F;
        this.dataWatcher.addObject(16, (byte) -1);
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
        return this.dataWatcher.getWatchableObjectByte(16);
    }

    public void setState(int state) {
        this.dataWatcher.updateObject(16, (byte) state);
    }

    /**
     * How far it has swollen, from 0 to 1 at the explosion, between the last tick and this one.
     */
    public float getFlashIntensity(float partialTicks) {
        return (this.lastTimeSinceIgnited + (this.timeSinceIgnited - this.lastTimeSinceIgnited) * partialTicks) / 30.0F;
    }

    public boolean isPowered() {
        return false;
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
            this.lastTimeSinceIgnited = this.timeSinceIgnited;
            this.timeSinceIgnited = Math.max(0, this.timeSinceIgnited + this.getState());
            if (this.timeSinceIgnited >= 30) {
                this.timeSinceIgnited = 30;
                if (!this.world.isRemote) {
                    // Always breaks blocks here, whereas the game's creeper breaks them only when
                    // the mobGriefing rule is on.
                    this.world.newExplosion(this, this.posX, this.posY, this.posZ, 3.0F, false, true);
                    this.setDead();
                }
            }
        }
        super.onUpdate();
    }
}
