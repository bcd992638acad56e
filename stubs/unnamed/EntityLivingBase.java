// Stand-in for the game's living entity: health (a watched value, saved with the entity), being hurt (what it wears answers the attacker; a hit knocks back and marks the velocity changed for the tracker), fall damage, dead at no health, potion effects (counted down each tick, gone when they run out), and walking, jumping and falling each tick.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class EntityLivingBase extends Entity {
    public float moveStrafing;
    public float moveForward;
    public boolean isJumping;
    public int hurtTime;
    public int maxHurtTime;
    public int hurtResistantTime;
    public int maxHurtResistantTime = 20;
    public float lastDamage;
    /** The push of a move in the air. */
    public float speed = 0.02F;
    private float aiMoveSpeed = 0.1F;
    private final Map<Integer, PotionEffect> effects = new HashMap<Integer, PotionEffect>();

    public EntityLivingBase(World world) {
        super(world);
        // The health is a watched value (6, as the game's), so a client's copy shows the server's.
        this.dataWatcher.addObject(6, 20.0F);
    }

    public float getHealth() {
        return this.dataWatcher.getWatchableObjectFloat(6);
    }

    public void setHealth(float health) {
        // No clamp here, so heal can pass 20 and damage can go below 0; the game's clamps the
        // health between 0 and the maximum, and heals only a living entity.
        this.dataWatcher.updateObject(6, health);
    }

    public float getMaxHealth() {
        // Fixed at 20 here; the game's reads the maximum health attribute.
        return 20.0F;
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound compound) {
        // Only the health is saved here; the game's also saves the effects, the hurt and death
        // times and the attributes.
        compound.setFloat("Health", this.getHealth());
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound compound) {
        if (compound.hasKey("Health", 99)) {
            this.setHealth(compound.getFloat("Health"));
        }
    }

    public ItemStack getHeldItem() {
        return null;
    }

    public void heal(float amount) {
        this.setHealth(this.getHealth() + amount);
    }

    protected void damageEntity(DamageSource source, float amount) {
        // The whole amount is taken off here; the game's first lowers it for armour, resistance
        // and absorption.
        this.setHealth(this.getHealth() - amount);
    }

    public boolean isPotionActive(Potion potion) {
        return this.effects.containsKey(potion.id);
    }

    public PotionEffect getActivePotionEffect(Potion potion) {
        return this.effects.get(potion.id);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(this.effects.values());
    }

    public void addPotionEffect(PotionEffect effect) {
        // A new effect replaces an old one of the same potion here, where the game's merges the
        // two.
        this.effects.put(effect.getPotionID(), effect);
    }

    /**
     * Each effect counts down; one that runs out is gone.
     */
    protected void updatePotionEffects() {
        this.effects.values().removeIf(effect -> !effect.onUpdate());
    }

    /**
     * An empty body; the game's starts the arm swing and tells watching clients.
     */
    public void swingItem() {
    }

    public boolean isServerWorld() {
        // Always false, so onLivingUpdate never calls updateEntityActionState; the game's is true
        // on the server.
        return false;
    }

    protected float getJumpUpwardsMotion() {
        return 0.42F;
    }

    protected void jump() {
        this.motionY = this.getJumpUpwardsMotion();
    }

    public void updateEntityActionState() {
    }

    /**
     * An entity at no health (a client's player told so by its server) is dead.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        // Removed at once here, while the game's entity lies dying for 20 ticks first.
        if (this.getHealth() <= 0.0F) {
            this.setDead();
        }
        this.updatePotionEffects();
        this.onLivingUpdate();
    }

    /**
     * Turns the movement input into motion: walking relative to the yaw, a jump from the ground,
     * gravity, and friction (on the ground that of the block below).
     */
    public void onLivingUpdate() {
        if (this.isServerWorld()) {
            this.updateEntityActionState();
        }
        if (this.isJumping && this.onGround) {
            this.jump();
        }
        // On the ground, friction is 0.91 times the slipperiness of the block below, and the push
        // of walking is scaled by 0.16277136 / friction^3, which is 1 on slipperiness 0.6.
        float friction = this.onGround ? this.world.getBlockState(new BlockPos(this.posX, this.posY - 1.0D, this.posZ)).getBlock().slipperiness * 0.91F : 0.91F;
        this.moveEntityWithHeading(this.moveStrafing * 0.98F, this.moveForward * 0.98F);
        this.motionY = (this.motionY - 0.08D) * 0.98D;
        this.motionX *= friction;
        this.motionZ *= friction;
    }

    /**
     * As the game's: refused while invulnerable or dead, and for half a second after a hit
     * unless the new damage is larger (then only the difference counts); what the entity wears
     * answers an attacker (Thorns), and a hit from an entity knocks back, which marks the
     * velocity changed for the tracker to send; at no health the entity dies.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isEntityInvulnerable(source) || this.isDead || this.getHealth() <= 0.0F) {
            return false;
        }
        if (this.hurtResistantTime > this.maxHurtResistantTime / 2.0F) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.damageEntity(source, amount - this.lastDamage);
        } else {
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.damageEntity(source, amount);
            this.hurtTime = this.maxHurtTime = 10;
        }
        this.lastDamage = amount;
        Entity attacker = source.getEntity();
        if (attacker != null) {
            // what the entity wears answers the entity that did it (Thorns)
            EnchantmentHelper.applyPostHurtEnchantments(this, attacker);
            this.knockBack(attacker.posX - this.posX, attacker.posZ - this.posZ);
            this.velocityChanged = true;
        }
        if (this.getHealth() <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }
    /** Where the head and the body turn, this tick and the one before. */
    public float prevRotationYawHead;
    public float renderYawOffset;
    public float prevRenderYawOffset;

    public java.util.Random getRNG() {
        return this.rand;
    }

    public void knockBack(double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        // There is no knockback resistance roll here, unlike the game's, which can skip the push
        // by the resistance attribute.
        if (length < 1.0E-4D) {
            return;
        }
        this.motionX = this.motionX / 2.0D - x / length * 0.4D;
        this.motionY = Math.min(0.4D, this.motionY / 2.0D + 0.4D);
        this.motionZ = this.motionZ / 2.0D - z / length * 0.4D;
    }

    /**
     * As the game's: the first three blocks of a fall do no harm, each block further one point
     * (times the multiplier).
     */
    @Override
    public void fall(float distance, float damageMultiplier) {
        // Jump boost does not shorten the fall here, as it does in the game.
        int damage = MathHelper.ceil((distance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            this.attackEntityFrom(DamageSource.fall, damage);
        }
    }

    /**
     * A living entity can be hit while it lives.
     */
    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    public void onDeath(DamageSource source) {
        this.setDead();
    }

    private final ServerAttributeMap attributeMap = new ServerAttributeMap();

    public ServerAttributeMap getAttributeMap() {
        return this.attributeMap;
    }

    /**
     * Slot 0 the held item, 1 to 4 the armour from the boots up.
     */
    public ItemStack getEquipmentInSlot(int slot) {
        ItemStack[] armour = this.getInventory();
        return slot == 0 ? this.getHeldItem() : armour == null ? null : armour[slot - 1];
    }

    /**
     * How far the arm's swing has gone, 0 to 1; the stand-in never swings.
     */
    public float getSwingProgress(float partialTicks) {
        return 0.0F;
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    /**
     * Arrows stuck in the entity; none here.
     */
    public int getArrowCount() {
        return 0;
    }

    /**
     * The push of a move on the ground.
     */
    public float getAIMoveSpeed() {
        return this.aiMoveSpeed;
    }

    public void setAIMoveSpeed(float speed) {
        this.aiMoveSpeed = speed;
    }

    /**
     * A move with the given walking input: onLivingUpdate's walk, and a rider's steering.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        // Water, lava and ladders are not handled here, though the game moves an entity
        // differently in each.
        float friction = this.onGround ? this.world.getBlockState(new BlockPos(this.posX, this.posY - 1.0D, this.posZ)).getBlock().slipperiness * 0.91F : 0.91F;
        float length = (float) Math.sqrt(forward * forward + strafe * strafe);
        if (length >= 0.01F) {
            float scale = (this.onGround ? this.getAIMoveSpeed() * (0.16277136F / (friction * friction * friction)) : this.speed) / Math.max(1.0F, length);
            double yaw = Math.toRadians(this.rotationYaw);
            this.motionX += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * scale;
            this.motionZ += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * scale;
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
    }
}
