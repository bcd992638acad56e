/*
 * Tracks a growth counter in ticks for creatures that can be young: negative means child, zero
 * means adult, and positive values count down to zero without a callback. The server changes the
 * counter each tick in onLivingUpdate and calls onGrowUp when a child reaches zero. Clients only
 * receive the sign, clamped to -1..1 through data watcher slot 12, so isChild and scaling still
 * work there. Every setGrowingAge call rescales the hitbox from the size stored by setSize, halved
 * for children, and using a matching spawn egg spawns a child built by createChild.
 */
package unnamed;

public abstract class AgeableEntity extends FleeingCreature {

    protected int growingAge;
    /**
     * Sum of the tick changes made by forced addAge calls; it is saved to NBT and becomes the age
     * whenever addAge ends at zero.
     */
    protected int forcedAge;
    /**
     * Countdown for the particle burst: a forced addAge sets it to 40, and the client emits one
     * particle on every fourth value (40, 36 … 4), which makes 10 particles.
     */
    protected int happyParticleTicks;
    /**
     * -1 marks that no base size has been recorded yet, so the first setSize call applies its size
     * at once.
     */
    private float lastWidth = -1f;
    private float lastHeight;

    public AgeableEntity(World worldIn) {
        super(worldIn);
    }

    public abstract AgeableEntity createChild(AgeableEntity mate);

    @Override
    public boolean interact(EntityPlayer player) {
        ItemStack stack = player.inventory.getCurrentItem();
        // Any other item, or an empty hand, returns false.
        if (stack != null && stack.getItem() == Items.SPAWN_EGG) {
            if (!world.isRemote) {
                Class entityClass = EntityList.getClassFromID(stack.getMetadata());
                // The egg's metadata maps to an entity class, and a child is made only when that
                // class is exactly this entity's runtime class.
                if (entityClass != null && getClass() == entityClass) {
                    AgeableEntity child = createChild(this);
                    if (child != null) {
                        // -24000 keeps the child young for 24000 server ticks before
                        // onLivingUpdate counts it up to zero.
                        child.setGrowingAge(-24000);
                        child.setPositionAndRotation(posX, posY, posZ, 0.0f, 0.0f);
                        world.spawnEntity(child);
                        if (stack.hasDisplayName()) {
                            child.setCustomNameTag(stack.getDisplayName());
                        }
                        if (!player.world.isRemote) {
                            // Uses up one egg and clears the selected slot once the stack is
                            // empty.
                            stack.stackSize--;
                            if (stack.stackSize <= 0) {
                                player.inventory.setStack(player.inventory.currentItem, null);
                            }
                        }
                    }
                }
            }
            // Returns true for any spawn egg, including on the client and when the class does not
            // match.
            return true;
        }
        return false;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 12 holds the clamped sign of the age for clients.
        dataWatcher.addObject(12, (byte) 0);
    }

    // Clients only see the sign of the age, synced through the data watcher
    public int getGrowingAge() {
        return world.isRemote ? dataWatcher.getWatchableObjectByte(12) : growingAge;
    }

    /**
     * Converts seconds at 20 ticks each and caps a positive result at zero, calling onGrowUp only
     * if the entity was a child. For example, age -600 plus 40 seconds gives -600 + 800 = 200,
     * which is capped to 0, so onGrowUp runs and the delta is 600.
     */
    public void addAge(int seconds, boolean forced) {
        int age = getGrowingAge();
        int oldAge = age;
        age += (seconds * 20);
        if (age > 0) {
            age = 0;
            if (oldAge < 0) {
                onGrowUp();
            }
        }
        int ageDelta = age - oldAge;
        setGrowingAge(age);
        if (forced) {
            forcedAge += ageDelta;
            if (happyParticleTicks == 0) {
                happyParticleTicks = 40;
            }
        }
        // An age that ends at zero is replaced by forcedAge, so with forcedAge 600 the entity ends
        // at 600.
        if (getGrowingAge() == 0) {
            setGrowingAge(forcedAge);
        }
    }

    public void addAge(int seconds) {
        addAge(seconds, false);
    }

    public void setGrowingAge(int age) {
        // The watcher gets only the sign, so -24000 is sent as -1, while the field keeps the full
        // value.
        dataWatcher.updateObject(12, (byte) MathHelper.clamp(age, -1, 1));
        this.growingAge = age;
        setScale(isChild());
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound compound) {
        super.writeEntityToNBT(compound);
        compound.setInteger("Age", getGrowingAge());
        compound.setInteger("ForcedAge", forcedAge);
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound compound) {
        super.readEntityFromNBT(compound);
        // Goes through setGrowingAge so the watcher byte and the hitbox scale match the loaded
        // age.
        setGrowingAge(compound.getInteger("Age"));
        forcedAge = compound.getInteger("ForcedAge");
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (world.isRemote) {
            if (happyParticleTicks > 0) {
                if (happyParticleTicks % 4 == 0) {
                    world.spawnParticle(EnumParticleTypes.VILLAGER_HAPPY,
                            posX + (double) (rand.nextFloat() * width * 2.0F) - (double) width,
                            posY + 0.5D + (double) (rand.nextFloat() * height),
                            posZ + (double) (rand.nextFloat() * width * 2.0F) - (double) width, 0.0D, 0.0D, 0.0D);
                }
                happyParticleTicks--;
            }
            // Scale is reapplied every client tick because the client learns the age only from the
            // synced byte.
            setScale(isChild());
        } else {
            int age = getGrowingAge();
            // Children count up and call onGrowUp once on reaching zero, while positive ages count
            // down to zero.
            if (age < 0) {
                age++;
                setGrowingAge(age);
                if (age == 0) {
                    onGrowUp();
                }
            } else {
                if (age > 0) {
                    age--;
                    setGrowingAge(age);
                }
            }
        }
    }

    protected void onGrowUp() {

    }

    @Override
    public boolean isChild() {
        if (getGrowingAge() < 0) {
            return true;
        }
        return false;
    }

    public void setScale(boolean child) {
        setScaleFactor(child ? 0.5f : 1.0f);
    }

    @Override
    protected final void setSize(float width, float height) {
        // Records the requested base size instead of applying it directly; only the first call
        // applies it at scale 1, and later sizes take effect at the next setScaleFactor.
        boolean hadSize = lastWidth > 0.0f;
        lastWidth = width;
        lastHeight = height;
        if (!hadSize) {
            setScaleFactor(1.0f);
        }
    }

    protected final void setScaleFactor(float scale) {
        // A scale of 0.5 halves both the stored width and the stored height.
        super.setSize(lastWidth * scale, lastHeight * scale);
    }
}
