/*
 * A thrown potion entity that carries a potion stack and, on impact, applies that stack's effects
 * to living entities nearby. The effects are scaled by distance. The stack can be null after the
 * world-only constructor. The damage accessors create a damage-0 potion in that case, and loading
 * from NBT removes the entity if no stack results.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ThrownPotion extends EntityThrowable
{
    private ItemStack potion;

    public ThrownPotion(World world) {
        super(world);
    }

    public ThrownPotion(World world, EntityLivingBase shooter, int potionDamage) {
        // Wraps the damage value as a one-item potion stack.
        this(world, shooter, new ItemStack(Items.POTION, 1, potionDamage));
    }

    public ThrownPotion(World world, EntityLivingBase shooter, ItemStack potion) {
        super(world, shooter);
        this.potion = potion;
    }

    public ThrownPotion(World world, double x, double y, double z, int potionDamage) {
        this(world, x, y, z, new ItemStack(Items.POTION, 1, potionDamage));
    }

    public ThrownPotion(World world, double x, double y, double z, ItemStack potion) {
        super(world, x, y, z);
        this.potion = potion;
    }

    @Override
    protected float getGravity() {
        // Gravity, throw speed and pitch offset set this projectile's arc.
        return 0.05F;
    }

    @Override
    protected float getThrowSpeed() {
        return 0.5F;
    }

    @Override
    protected float getPitchOffset() {
        return -20.0F;
    }

    public void setPotionDamage(int meta) {
        if (this.potion == null) {
            this.potion = new ItemStack(Items.POTION, 1, 0);
        }
        this.potion.setItemDamage(meta);
    }

    public int getPotionDamage() {
        if (this.potion == null) {
            this.potion = new ItemStack(Items.POTION, 1, 0);
        }

        return this.potion.getMetadata();
    }

    /**
     * Runs only on the server. Effects are applied, the world event is played, and the entity is
     * removed, in that order.
     */
    @Override
    protected void onImpact(HitResult source) {
        if (!world.isRemote)
        {
            List effectList = Items.POTION.getEffects(this.potion);
            if (effectList != null && !effectList.isEmpty())
            {
                // The search box reaches 4 blocks out horizontally and 2 vertically. The
                // squared-distance test below trims it to a radius of 4.
                AxisAlignedBox bb = getBoundingBox().expand(4.0D, 2.0D, 4.0D);
                List entityLivings = world.getEntitiesWithinAABB(EntityLivingBase.class, bb);

                if (!entityLivings.isEmpty())
                {
                    Iterator entityItr = entityLivings.iterator();

                    while (entityItr.hasNext())
                    {
                        EntityLivingBase entity = (EntityLivingBase)entityItr.next();
                        double distance = getDistanceSqToEntity(entity);
                        if (distance < 16.0D) {
                            // Intensity falls linearly to 0 at 4 blocks. An entity 2 blocks away
                            // (squared distance 4) gets 0.5.
                            double intensityMod = 1.0D - Math.sqrt(distance) / 4.0D;
                            // The entity hit directly gets full strength, whatever its distance.
                            if (entity == source.entityHit) {
                                intensityMod = 1.0D;
                            }

                            Iterator effectItr = effectList.iterator();

                            while (effectItr.hasNext()) {
                                PotionEffect potionEffect = (PotionEffect)effectItr.next();
                                int potionId = potionEffect.getPotionID();

                                if (Potion.potionTypes[potionId].isInstant()) {
                                    // Instant effects receive the intensity as a modifier instead
                                    // of a scaled duration.
                                    Potion.potionTypes[potionId].affectEntity(this, this.getThrower(), entity, potionEffect.getAmplifier(), intensityMod);
                                }
                                else {
                                    // Scales the duration and rounds to the nearest tick. 3600
                                    // ticks at 0.5 gives 1800, and results of 20 ticks or fewer
                                    // are dropped.
                                    int duration = (int)(intensityMod * (double)potionEffect.getDuration() + 0.5D);
                                    if (duration > 20) {
                                        entity.addPotionEffect(new PotionEffect(potionId, duration, potionEffect.getAmplifier()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Plays world event 2002 at this position, with the potion damage as its data.
            world.playEvent(2002, new BlockPos(this), getPotionDamage());
            setDead();
        }
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound tagCompound) {
        super.readEntityFromNBT(tagCompound);

        // Type 10 is the NBT compound type. Without a compound, the short potionValue is used as
        // the damage.
        if (tagCompound.hasKey("Potion", 10)) {
            this.potion = ItemStack.loadFrom(tagCompound.getCompoundTag("Potion"));
        }
        else {
            setPotionDamage(tagCompound.getShort("potionValue"));
        }

        // Removes the entity when the stored compound yields no stack.
        if (this.potion == null) {
            setDead();
        }
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound tagCompound) {
        super.writeEntityToNBT(tagCompound);
        // Only the Potion compound is written, so a reload always takes the compound branch.
        if (this.potion != null) {
            tagCompound.setTag("Potion", this.potion.writeToNBT(new NBTTagCompound()));
        }
    }
}
