// Stand-in for the game's AI mob (an EntityLiving, tracked as a MobMarker): goal and target lists run from its own update on the server, navigator, move helper (the first-commit LookHelper), head look, senses, attributes, attack target, armour, leash, the dropped items it touches handed to it if it picks up loot, and a second of dying.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CreatureEntity extends EntityLiving implements MobMarker {
    public final AiTaskList tasks = new AiTaskList();
    public final AiTaskList targetTasks = new AiTaskList();
    protected GroundPathNavigator navigator;
    private final LookHelper moveHelper;
    private final LookController lookHelper;
    private final EntitySenses senses;
    private final Map<String, AttributeInstance> attributes = new HashMap<String, AttributeInstance>();
    private EntityLivingBase attackTarget;
    private Entity leashHolder;
    private String customName = "";

    public CreatureEntity(World world) {
        super(world);
        this.attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(20.0D));
        this.attributes.put(Attributes.FOLLOW_RANGE, new AttributeInstance(16.0D));
        this.attributes.put(Attributes.MOVEMENT_SPEED, new AttributeInstance(0.7D));
        this.attributes.put(Attributes.ATTACK_DAMAGE, new AttributeInstance(2.0D));
        this.applyEntityAttributes();
        this.setHealth(this.getMaxHealth());
        this.navigator = new GroundPathNavigator(this);
        this.moveHelper = new LookHelper(this);
        this.lookHelper = new LookController(this);
        this.senses = new EntitySenses(this);
        this.entityInit();
    }

    protected void entityInit() {
    }

    protected void applyEntityAttributes() {
    }

    public AttributeInstance getEntityAttribute(String name) {
        return this.attributes.get(name);
    }

    @Override
    public float getMaxHealth() {
        return (float) this.getEntityAttribute(Attributes.MAX_HEALTH).getAttributeValue();
    }

    public GroundPathNavigator getNavigator() {
        return this.navigator;
    }

    public LookHelper getMoveHelper() {
        return this.moveHelper;
    }

    public LookController getLookHelper() {
        return this.lookHelper;
    }

    public EntitySenses getSensing() {
        return this.senses;
    }

    public Random getRandom() {
        return this.rand;
    }

    public Random getRNG() {
        return this.rand;
    }

    public EntityLivingBase getAttackTarget() {
        return this.attackTarget;
    }

    public void setAttackTarget(EntityLivingBase target) {
        this.attackTarget = target;
    }

    public void setMoveForward(float forward) {
        this.moveForward = forward;
    }

    @Override
    public void setAIMoveSpeed(float speed) {
        super.setAIMoveSpeed(speed);
        this.setMoveForward(speed);
    }

    public int getVerticalFaceSpeed() {
        return 40;
    }

    public boolean canSpawnHere() {
        return true;
    }

    /**
     * As the game's: mobs think on the server; the client's copies follow its packets.
     */
    @Override
    public boolean isServerWorld() {
        return !this.world.isRemote;
    }

    /**
     * As the game's mob does each tick: goals, targets, the path, the walk and the head.
     */
    @Override
    public void updateEntityActionState() {
        this.updateAITasks();
    }

    protected void updateAITasks() {
        // Unlike the game's mob, nothing despawns it or clears the senses' cache before the goals
        // run.
        this.targetTasks.onUpdateTasks();
        this.tasks.onUpdateTasks();
        this.navigator.onUpdateNavigation();
        this.moveHelper.updateMove();
        this.lookHelper.onUpdateLook();
        this.jumpHelper.doJump();
        if (this.isCollidedHorizontally && this.onGround && this.moveForward != 0.0F) {
            this.jump();
        }
    }

    public boolean isLeashed() {
        return this.leashHolder != null;
    }

    public Entity getLeashHolder() {
        return this.leashHolder;
    }

    public void setLeashedToEntity(Entity holder) {
        this.leashHolder = holder;
    }

    /**
     * Both flags are ignored; the game's mob sends the unleash packet and drops a lead when they
     * ask.
     */
    public void clearLeashed(boolean sendPacket, boolean dropLead) {
        this.leashHolder = null;
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public boolean isChild() {
        return false;
    }

    public boolean interact(EntityPlayer player) {
        return false;
    }

    public void setCustomNameTag(String name) {
        this.customName = name;
    }

    public String getCustomNameTag() {
        return this.customName;
    }

    public boolean hasCustomName() {
        return this.customName.length() > 0;
    }

    public TargetFinder getTargetFinder() {
        return null;
    }

    /**
     * Hits the target for the attack damage attribute, as the game's mob does.
     */
    public boolean attackEntityAsMob(Entity target) {
        // Damage only; the game's hostile mob also adds enchantment damage, knockback and fire
        // aspect.
        return target.attackEntityFrom(DamageSource.causeMobDamage(this), (float) this.getEntityAttribute(Attributes.ATTACK_DAMAGE).getAttributeValue());
    }

    public void writeEntityToNBT(NBTTagCompound compound) {
    }

    public void readEntityFromNBT(NBTTagCompound compound) {
    }

    @Override
    public boolean interactFirst(EntityPlayer player) {
        // As the game's mob: a lead in hand leashes it to the player, before its own interaction.
        ItemStack held = player.inventory.getCurrentItem();
        // A click from the holder does not unleash it here, as it does the game's mob.
        if (held != null && held.getItem() == Items.LEAD && !this.isLeashed()) {
            if (!this.world.isRemote) {
                this.setLeashedToEntity(player);
                --held.stackSize;
            }
            return true;
        }
        return this.interact(player);
    }

    public int livingSoundTime;
    private boolean canPickUpLoot;

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public boolean canPickUpLoot() {
        return this.canPickUpLoot;
    }

    protected boolean canDespawn() {
        return true;
    }

    protected String getLivingSound() {
        return null;
    }

    protected String getHurtSound() {
        return "game.neutral.hurt";
    }

    protected String getDeathSound() {
        return "game.neutral.die";
    }

    public int getTalkInterval() {
        return 80;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    protected float getSoundPitch() {
        // Fixed pitch; the game's mob adds a random spread of up to 0.2 either way.
        return this.isChild() ? 1.5F : 1.0F;
    }

    public void onKillEntity(EntityLivingBase victim) {
    }

    public EntityLivingData onInitialSpawn(DifficultyCalculator difficulty, EntityLivingData data) {
        // The game's mob also gives its follow range a random spawn bonus here.
        return data;
    }

    public boolean isRideable() {
        return true;
    }

    public void onStruckByLightning(LightningBolt bolt) {
    }

    protected void onItemPickup(EntityItem item) {
    }

    /**
     * Slots 0 to 4 are the held item and armour; the stand-in mob keeps none.
     */
    public boolean replaceInventorySlot(int slot, ItemStack stack) {
        return false;
    }

    public boolean persistenceRequired;
    public float yawVelocity;
    public int interpolationSteps;
    public double interpTargetX;
    public double interpTargetY;
    public double interpTargetZ;
    public double interpTargetYaw;
    public double interpTargetPitch;
    public int deathTime;

    /**
     * As the game's: the time since the last hit runs down, and at no health the mob lies
     * dying for a second before it goes.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.getHealth() <= 0.0F && !this.isDead) {
            this.onDeathUpdate();
        }
    }

    /**
     * Empty; the game's mob drops its loot and credits its killer here.
     */
    @Override
    public void onDeath(DamageSource source) {
    }

    protected void onDeathUpdate() {
        // On the 20th dying tick the mob is only removed; the game's also drops experience and
        // shows smoke.
        if (++this.deathTime == 20) {
            this.setDead();
        }
    }

    protected void dropLoot() {
    }

    /**
     * The attacker's enchantments acting on the target after a hit (the stand-in's mobs have
     * none).
     */
    protected void knockback(EntityLivingBase attacker, Entity target) {
    }

    public World getWorld() {
        return this.world;
    }

    private final ItemStack[] armour = new ItemStack[4];

    /**
     * The armour the mob wears, from the boots up (none unless given).
     */
    @Override
    public ItemStack[] getInventory() {
        return this.armour;
    }

    /**
     * As the game's: only the server's mob walks and falls, and, if it can pick up loot, takes the
     * dropped items it touches once their pickup delay is over; the client's copy goes where the
     * server's packets put it.
     */
    @Override
    public void onLivingUpdate() {
        if (this.isServerWorld()) {
            super.onLivingUpdate();
            for (EntityItem item : this.world.getEntitiesWithinAABB(EntityItem.class, this.getBoundingBox().expand(1.0D, 0.0D, 1.0D))) {
                // No mobGriefing game rule check, which the game's mob makes before picking up.
                if (this.canPickUpLoot && !this.isDead && !item.isDead && item.pickupDelay == 0) {
                    this.onItemPickup(item);
                }
            }
        }
    }

    /** The stand-in plays no sounds. */
    public void playLivingSound() {
    }

    private final JumpHelper jumpHelper = new JumpHelper(this);

    public JumpHelper getJumpHelper() {
        return this.jumpHelper;
    }

    /** Whether a player riding it steers it; the stand-in's mobs are not steered. */
    public boolean canBeSteered() {
        return false;
    }
}
