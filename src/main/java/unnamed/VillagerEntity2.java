/*
 * Models a villager that trades with players, tracks a nearby village, stores food and reacts to
 * kills and deaths. The constructor registers movement and trading goals. A countdown in
 * updateAITasks periodically rebinds the villager to the nearest village. Trades come from the
 * static tradeTable, indexed by profession, then career, then level, and populateTradeList appends
 * one level of trades per call: on first use, and again each time a celebrated trade's 40-tick
 * timer expires. Profession is kept in data-watcher slot 16, and it, the career state, offers and
 * inventory are saved to and loaded from NBT.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Random;

public class VillagerEntity2 extends AgeableEntity implements INpc, Villager {

    /**
     * Counts down once per AI update. When it reaches zero a village lookup runs and it is reset
     * to between 70 and 119.
     */
    private int villageCheckTimer;

    /**
     * Read and written only through its accessors; no code in this class changes it on its own.
     */
    private boolean lookingForMate;

    /**
     * Like lookingForMate, changed only through setFleeing.
     */
    private boolean fleeing;

    /**
     * Nearest village found by the last lookup within 32 blocks, or null when none was found or no
     * lookup has run yet. Reputation and aggressor updates are skipped while it is null.
     */
    Village village;

    /**
     * A non-null customer makes isTrading true, which pauses the celebration countdown and
     * switches the idle sound to the haggle sound.
     */
    private EntityPlayer customer;
    /**
     * Null until the first populateTradeList call or until a saved "Offers" compound is loaded.
     * Later levels append to the same list.
     */
    private MerchantRecipeList offers;
    /**
     * Set to 40 by a celebrated trade and counted down only while no customer is set.
     */
    private int celebrateTimer;
    /**
     * When the countdown ends with this set, maxed-out recipes gain uses and the next trade level
     * is unlocked.
     */
    private boolean celebrating;
    /**
     * Set either by consuming food in updateWilling or by a celebrated trade, and saved as
     * "Willing".
     */
    private boolean willing;
    /**
     * Running total of emeralds received as the first buy item of completed trades.
     */
    private int riches;
    private String lastCustomerName;
    /**
     * One-based index into tradeTable[profession]; zero means no career has been chosen yet.
     */
    private int career;
    /**
     * One-based trade level; every populateTradeList call after the first raises it by one.
     */
    private int careerLevel;

    /**
     * Set by requestRestock and cleared at the next lookup that finds a village.
     */
    private boolean pendingDefaultReputation;
    /**
     * Guards initTradeAI so its extra goals are added at most once, even when both loading and
     * initial spawn call it.
     */
    private boolean extraTasksAdded;

    /**
     * Eight slots, saved under "Inventory" and reachable through replaceInventorySlot as slots 300
     * to 307.
     */
    private RepairInventory inventory;

    /**
     * Indexed as [profession][career - 1][level - 1]. Each innermost entry appends one or more
     * recipes to the offer list.
     */
    private static final TradeList[][][][] tradeTable;

    public VillagerEntity2(World worldIn) {
        // Delegates with profession 0.
        this(worldIn, 0);
    }

    public VillagerEntity2(World worldIn, int profession) {
        super(worldIn);

        this.inventory = new RepairInventory("Items", false, 8);

        this.setProfession(profession);
        this.setSize(0.6F, 1.8F);

        ((GroundPathNavigator) this.getNavigator()).setCanSwim(true);
        ((GroundPathNavigator) this.getNavigator()).setCanBreakDoors(true);

        this.tasks.addTask(0, new SwimGoal(this));
        // Guava's Predicate calls apply, which casts its input to Entity and defers to matches, so
        // the approach goal is limited to zombies.
        this.tasks.addTask(1, new AIApproachTarget(this, new Predicate() {
            public boolean matches(Entity entity) {
                return entity instanceof Zombie;
            }

            @Override
            public boolean apply(Object input) {
                return this.matches((Entity) input);
            }
        }, 8.0F, 0.6D, 0.6D));
        this.tasks.addTask(1, new TradePlayerGoal(this));
        this.tasks.addTask(1, new LookAtTradePlayerGoal(this));
        this.tasks.addTask(2, new MoveToDoorTask(this));
        this.tasks.addTask(3, new RestrictOpenDoorGoal(this));
        this.tasks.addTask(4, new TimedTask(this, true));
        this.tasks.addTask(5, new AvoidEntityGoal(this, 0.6D));
        this.tasks.addTask(6, new VillagerBreedGoal(this));
        this.tasks.addTask(7, new FollowGolemGoal(this));
        this.tasks.addTask(9, new LookAtEntityGoal(this, EntityPlayer.class, 3.0F, 1.0F));
        this.tasks.addTask(9, new DropItemsGoal(this));
        this.tasks.addTask(9, new WanderGoal(this, 0.6D));
        this.tasks.addTask(10, new NearestTargetTask(this, CreatureEntity.class, 8.0F));
        // Pickup is enabled here, but onItemPickup keeps only the food items accepted by
        // isValidTradeItem.
        this.setCanPickUpLoot(true);
    }

    /**
     * A child gets a play goal. An adult of profession 0 gets a door goal at priority 6. Other
     * adults get nothing extra, but the flag is still set.
     */
    private void initTradeAI() {
        if (!this.extraTasksAdded) {
            this.extraTasksAdded = true;
            if (this.isChild()) {
                this.tasks.addTask(8, new PlayGoal(this, 0.32D));
            } else if (this.getProfession() == 0) {
                this.tasks.addTask(6, new BreakDoorTask(this, 0.6D));
            }
        }
    }

    @Override
    protected void onGrowUp() {
        // When a profession-0 villager grows up it gains a door goal at priority 8, without
        // checking extraTasksAdded.
        if (this.getProfession() == 0) {
            this.tasks.addTask(8, new BreakDoorTask(this, 0.6D));
        }

        super.onGrowUp();
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
    }

    @Override
    protected void updateAITasks() {
        // The timer is decremented before the test, so a fresh villager with a timer of 0 goes to
        // -1 and looks up its village on the first update.
        if (--this.villageCheckTimer <= 0) {
            BlockPos pos = new BlockPos(this);
            // The position is reported to the village collection before the nearest village is
            // searched for.
            this.world.getVillageCollection().addToVillagerPositionList(pos);
            // nextInt(50) gives 0 to 49, so the next lookup comes 70 to 119 updates later.
            this.villageCheckTimer = 70 + this.rand.nextInt(50);
            this.village = this.world.getVillageCollection().getNearestVillage(pos, 32);
            if (this.village == null) {
                // Without a village the home restriction is removed, so the villager may wander
                // freely.
                this.clearHomeArea();
            } else {
                BlockPos center = this.village.getCenter();
                // The radius is scaled by 1.0 and truncated to an int. For example, a radius of 32
                // gives a home area of 32 around the center.
                this.setHomeArea(center, (int) ((float) this.village.getVillageRadius() * 1.0F));
                // A pending default reputation is applied only when a village was found. Otherwise
                // it stays set until a later lookup succeeds.
                if (this.pendingDefaultReputation) {
                    this.pendingDefaultReputation = false;
                    this.village.setDefaultPlayerReputation(5);
                }
            }
        }

        // The countdown only runs while no player is trading, so a long trading session delays the
        // payoff.
        if (!this.isTrading() && this.celebrateTimer > 0) {
            --this.celebrateTimer;
            if (this.celebrateTimer <= 0) {
                if (this.celebrating) {
                    Iterator recipe = this.offers.iterator();

                    while (recipe.hasNext()) {
                        MerchantRecipe merchantrecipe = (MerchantRecipe) recipe.next();
                        // Each maxed-out recipe gains two draws of 0 to 5 plus 2, that is 2 to 12
                        // more uses, so it can be traded again.
                        if (merchantrecipe.isMaxedOut()) {
                            merchantrecipe.increaseMaxUses(this.rand.nextInt(6) + this.rand.nextInt(6) + 2);
                        }
                    }

                    // Because a career is already set, this call raises careerLevel and appends
                    // that level's trades, if the table has that level.
                    this.populateTradeList();
                    this.celebrating = false;
                    if (this.village != null && this.lastCustomerName != null) {
                        // Status 14 is turned into happy particles by handleStatusUpdate on the
                        // receiving side.
                        this.world.setEntityState(this, (byte) 14);
                        this.village.setReputationForPlayer(this.lastCustomerName, 1);
                    }
                }

                // Regeneration for 200 ticks at amplifier 0 is applied whenever the countdown
                // reaches zero, whether or not a celebration was pending.
                this.addPotionEffect(new PotionEffect(Potion.REGENERATION.id, 200, 0));
            }
        }

        super.updateAITasks();
    }

    @Override
    public boolean interact(EntityPlayer player) {
        ItemStack itemstack = player.inventory.getCurrentItem();
        // A held spawn egg sends the interaction to the superclass instead of opening trade.
        boolean flag = itemstack != null && itemstack.getItem() == Items.SPAWN_EGG;
        if (!flag && this.isEntityAlive() && !this.isTrading() && !this.isChild()) {
            // Only the server opens the screen. An existing but empty offer list opens nothing,
            // yet the talk statistic is still recorded and true is returned.
            if (!this.world.isRemote && (this.offers == null || this.offers.size() > 0)) {
                this.setCustomer(player);
                player.displayVillagerTradeScreen(this);
            }

            player.addStat(StatList.TIMES_TALKED_TO_VILLAGER);
            return true;
        } else {
            return super.interact(player);
        }
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 holds the raw profession value that setProfession writes and getProfession reads
        // back.
        this.dataWatcher.addObject(16, Integer.valueOf(0));
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound tagCompound) {
        super.writeEntityToNBT(tagCompound);
        tagCompound.setInteger("Profession", this.getProfession());
        tagCompound.setInteger("Riches", this.riches);
        tagCompound.setInteger("Career", this.career);
        tagCompound.setInteger("CareerLevel", this.careerLevel);
        tagCompound.setBoolean("Willing", this.willing);
        // Offers are left out of the tag when they were never generated, so they are built fresh
        // after loading.
        if (this.offers != null) {
            tagCompound.setTag("Offers", this.offers.toNbt());
        }

        NBTTagList nbttaglist = new NBTTagList();

        // Only occupied slots are written and their indices are not stored, so on load the items
        // are packed from slot 0 onward.
        for (int i = 0; i < this.inventory.getSize(); ++i) {
            ItemStack itemstack = this.inventory.getStack(i);
            if (itemstack != null) {
                nbttaglist.appendTag(itemstack.writeToNBT(new NBTTagCompound()));
            }
        }

        tagCompound.setTag("Inventory", nbttaglist);
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound tagCompund) {
        super.readEntityFromNBT(tagCompund);
        this.setProfession(tagCompund.getInteger("Profession"));
        this.riches = tagCompund.getInteger("Riches");
        this.career = tagCompund.getInteger("Career");
        this.careerLevel = tagCompund.getInteger("CareerLevel");
        this.willing = tagCompund.getBoolean("Willing");
        // Tag type 10 is the NBT compound type. A missing or differently typed "Offers" entry
        // leaves offers as they were.
        if (tagCompund.hasKey("Offers", 10)) {
            NBTTagCompound nbttagcompound1 = tagCompund.getCompoundTag("Offers");
            this.offers = new MerchantRecipeList(nbttagcompound1);
        }

        NBTTagList nbttaglist = tagCompund.getTagList("Inventory", 10);

        for (int i = 0; i < nbttaglist.tagCount(); ++i) {
            ItemStack itemstack = ItemStack.loadFrom(nbttaglist.getCompoundTagAt(i));
            if (itemstack != null) {
                // Each stack is merged through addItem. Whatever does not fit is not kept.
                this.inventory.addItem(itemstack);
            }
        }

        // Loot pickup is switched on again and the one-time extra goals are added, because loading
        // does not go through onInitialSpawn.
        this.setCanPickUpLoot(true);
        this.initTradeAI();
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }

    @Override
    protected String getLivingSound() {
        return this.isTrading() ? "mob.villager.haggle" : "mob.villager.idle";
    }

    @Override
    protected String getHurtSound() {
        return "mob.villager.hit";
    }

    @Override
    protected String getDeathSound() {
        return "mob.villager.death";
    }

    public void setProfession(int profession) {
        this.dataWatcher.updateObject(16, Integer.valueOf(profession));
    }

    public int getProfession() {
        // The stored value is reduced modulo 5 and negatives are clamped, so 7 maps to 2 and -3
        // maps to 0, which keeps the tradeTable index within 0 to 4.
        return Math.max(this.dataWatcher.getWatchableObjectInt(16) % 5, 0);
    }

    public boolean isLookingForMate() {
        return this.lookingForMate;
    }

    public void setLookingForMate(boolean looking) {
        this.lookingForMate = looking;
    }

    public void setFleeing(boolean isFleeing) {
        this.fleeing = isFleeing;
    }

    public boolean isFleeing() {
        return this.fleeing;
    }

    @Override
    public void onKillEntity(EntityLivingBase entityLiving) {
        super.onKillEntity(entityLiving);
        if (this.village != null && entityLiving != null) {
            this.village.addOrRenewAgressor(entityLiving);
            if (entityLiving instanceof EntityPlayer) {
                byte value = -1;
                if (this.isChild()) {
                    value = -3;
                }

                this.village.setReputationForPlayer(entityLiving.getName(), value);
                if (this.isEntityAlive()) {
                    this.world.setEntityState(this, (byte) 13);
                }
            }
        }

    }

    @Override
    public void onDeath(DamageSource cause) {
        if (this.village != null) {
            Entity entity = cause.getEntity();
            if (entity != null) {
                if (entity instanceof EntityPlayer) {
                    this.village.setReputationForPlayer(entity.getName(), -2);
                } else if (entity instanceof MonsterEntity) {
                    this.village.endMatingSeason();
                }
            } else {
                EntityPlayer entityplayer = this.world.getClosestPlayerToEntity(this, 16.0D);
                if (entityplayer != null) {
                    this.village.endMatingSeason();
                }
            }
        }

        // Village effects are applied before the superclass death handling runs.
        super.onDeath(cause);
    }

    @Override
    public void setCustomer(EntityPlayer player) {
        this.customer = player;
    }

    @Override
    public EntityPlayer getCustomer() {
        return this.customer;
    }

    public boolean isTrading() {
        return this.customer != null;
    }

    /**
     * Only runs when not already willing, when allowed is true and when some stack meets the
     * one-times thresholds. It then takes 3 bread, or 12 potatoes or carrots, from the first slot
     * that has enough, broadcasts status 18 and becomes willing.
     */
    public boolean updateWilling(boolean allowed) {
        if (!this.willing && allowed && this.hasSellableItems()) {
            boolean traded = false;

            for (int i = 0; i < this.inventory.getSize(); ++i) {
                ItemStack stack = this.inventory.getStack(i);
                if (stack != null) {
                    // A farmer whose only qualifying stack is wheat passes hasSellableItems, but
                    // this loop consumes nothing, so willing stays false.
                    if (stack.getItem() == Items.BREAD && stack.stackSize >= 3) {
                        traded = true;
                        this.inventory.getStackAt(i, 3);
                    } else if ((stack.getItem() == Items.POTATO || stack.getItem() == Items.CARROT) && stack.stackSize >= 12) {
                        traded = true;
                        this.inventory.getStackAt(i, 12);
                    }
                }

                if (traded) {
                    this.world.setEntityState(this, (byte) 18);
                    this.willing = true;
                    break;
                }
            }
        }

        // An already willing villager returns true without consuming anything.
        return this.willing;
    }

    public void setWilling(boolean isWilling) {
        this.willing = isWilling;
    }

    @Override
    public void onTrade(MerchantRecipe recipe) {
        // Setting livingSoundTime to minus the talk interval postpones the next idle sound by a
        // full interval.
        recipe.incrementUses();
        this.livingSoundTime = -this.getTalkInterval();
        this.playSound("mob.villager.yes", this.getSoundVolume(), this.getSoundPitch());
        // The base experience is 3 to 6. A recipe's first use, or a 1-in-5 chance, adds 5 for 8 to
        // 11 and starts a 40-tick celebration that later unlocks the next level.
        int xp = 3 + this.rand.nextInt(4);
        if (recipe.getUses() == 1 || this.rand.nextInt(5) == 0) {
            this.celebrateTimer = 40;
            this.celebrating = true;
            this.willing = true;
            if (this.customer != null) {
                // The name is kept so the reputation bonus can still be given after the customer
                // has left.
                this.lastCustomerName = this.customer.getName();
            } else {
                this.lastCustomerName = null;
            }

            xp += 5;
        }

        // Only trades whose first buy item is emerald add to riches, and they add that stack's
        // count.
        if (recipe.getBuyItem().getItem() == Items.EMERALD) {
            this.riches += recipe.getBuyItem().stackSize;
        }

        if (recipe.getRewardExp()) {
            this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY + 0.5D, this.posZ, xp));
        }

    }

    @Override
    public void onOutputUpdated(ItemStack stack) {
        // Sound is throttled: after a reset to minus the interval, another sound plays only once
        // livingSoundTime exceeds that value by more than 20. For an interval of 80, it must pass
        // -60.
        if (!this.world.isRemote && this.livingSoundTime > -this.getTalkInterval() + 20) {
            this.livingSoundTime = -this.getTalkInterval();
            if (stack != null) {
                this.playSound("mob.villager.yes", this.getSoundVolume(), this.getSoundPitch());
            } else {
                this.playSound("mob.villager.no", this.getSoundVolume(), this.getSoundPitch());
            }
        }

    }

    @Override
    public MerchantRecipeList getRecipes(EntityPlayer player) {
        // Offers are built lazily on the first request, which also picks the career.
        if (this.offers == null) {
            this.populateTradeList();
        }

        return this.offers;
    }

    /**
     * The first call, with career or level at zero, picks a random career and level 1. Each later
     * call raises the level. Only the trades of the resulting level are appended, so the list
     * grows one level at a time.
     */
    private void populateTradeList() {
        TradeList[][][] careerTrades = tradeTable[this.getProfession()];
        if (this.career != 0 && this.careerLevel != 0) {
            ++this.careerLevel;
        } else {
            // nextInt(length) + 1 gives a one-based career. Profession 0 has four careers, so this
            // yields 1 to 4.
            this.career = this.rand.nextInt(careerTrades.length) + 1;
            this.careerLevel = 1;
        }

        if (this.offers == null) {
            this.offers = new MerchantRecipeList();
        }

        int careerIndex = this.career - 1;
        int levelIndex = this.careerLevel - 1;
        TradeList[][] levelTrades = careerTrades[careerIndex];
        // Past the last level of a career nothing is added, but careerLevel keeps rising on each
        // call.
        if (levelIndex < levelTrades.length) {
            TradeList[] tradesAtLevel = levelTrades[levelIndex];
            int tradeCount = tradesAtLevel.length;

            for (int i = 0; i < tradeCount; ++i) {
                TradeList trade = tradesAtLevel[i];
                trade.addMerchantRecipes(this.offers, this.rand);
            }
        }

    }

    @Override
    public void setRecipes(MerchantRecipeList recipes) {
    }

    @Override
    public ITextComponent getDisplayName() {
        // A non-empty custom name overrides the profession-based name.
        String customName = this.getCustomNameTag();
        if (customName != null && customName.length() > 0) {
            return new TextComponent(customName);
        } else {
            // Asking for the name can generate trades, because the career must be known to pick
            // the key.
            if (this.offers == null) {
                this.populateTradeList();
            }

            String s = null;
            // Professions 1 and 2 ignore career. Any profession and career pair not listed leaves
            // s null, and the superclass name is used.
            switch (this.getProfession()) {
                case 0:
                    if (this.career == 1) {
                        s = "farmer";
                    } else if (this.career == 2) {
                        s = "fisherman";
                    } else if (this.career == 3) {
                        s = "shepherd";
                    } else if (this.career == 4) {
                        s = "fletcher";
                    }
                    break;
                case 1:
                    s = "librarian";
                    break;
                case 2:
                    s = "cleric";
                    break;
                case 3:
                    if (this.career == 1) {
                        s = "armor";
                    } else if (this.career == 2) {
                        s = "weapon";
                    } else if (this.career == 3) {
                        s = "tool";
                    }
                    break;
                case 4:
                    if (this.career == 1) {
                        s = "butcher";
                    } else if (this.career == 2) {
                        s = "leather";
                    }
            }

            if (s != null) {
                TextComponentTranslation translation = new TextComponentTranslation("entity.Villager." + s);
                // The translated name carries the entity hover event and inserts the UUID string
                // when clicked.
                translation.getStyle().setChatHoverEvent(this.getHoverEvent());
                translation.getStyle().setInsertion(this.getUniqueID().toString());
                return translation;
            } else {
                return super.getDisplayName();
            }
        }
    }

    @Override
    public float getEyeHeight() {
        float eyeHeight = 1.62F;
        if (this.isChild()) {
            // A child's eye height is halved: 1.62 - 0.81 = 0.81.
            eyeHeight = (float) ((double) eyeHeight - 0.81D);
        }

        return eyeHeight;
    }

    @Override
    public void handleStatusUpdate(byte statusId) {
        if (statusId == 12) {
            this.spawnParticles(EnumParticleTypes.HEART);
        } else if (statusId == 13) {
            this.spawnParticles(EnumParticleTypes.VILLAGER_ANGRY);
        } else if (statusId == 14) {
            this.spawnParticles(EnumParticleTypes.VILLAGER_HAPPY);
        } else {
            super.handleStatusUpdate(statusId);
        }

    }

    /**
     * Spawns five particles at random points within plus or minus one width horizontally, 1 to 1
     * plus height above the feet, each drifting with small Gaussian velocities.
     */
    private void spawnParticles(EnumParticleTypes particleType) {
        for (int i = 0; i < 5; ++i) {
            double motionX = this.rand.nextGaussian() * 0.02D;
            double motionY = this.rand.nextGaussian() * 0.02D;
            double motionZ = this.rand.nextGaussian() * 0.02D;
            this.world.spawnParticle(particleType, this.posX + (double) (this.rand.nextFloat() * this.width * 2.0F) - (double) this.width, this.posY + 1.0D + (double) (this.rand.nextFloat() * this.height), this.posZ + (double) (this.rand.nextFloat() * this.width * 2.0F) - (double) this.width, motionX, motionY, motionZ, new int[0]);
        }

    }

    @Override
    public EntityLivingData onInitialSpawn(DifficultyCalculator difficulty, EntityLivingData data) {
        data = super.onInitialSpawn(difficulty, data);
        // The profession is rerolled to 0 to 4, replacing whatever the constructor set.
        this.setProfession(this.world.rand.nextInt(5));
        this.initTradeAI();
        return data;
    }

    public void requestRestock() {
        // Only marks a pending flag. The default player reputation of 5 is set at the next lookup
        // that finds a village.
        this.pendingDefaultReputation = true;
    }

    /**
     * The other parent is ignored; the child's profession comes from onInitialSpawn's random roll.
     */
    public VillagerEntity2 createChild2(AgeableEntity otherParent) {
        VillagerEntity2 child = new VillagerEntity2(this.world);
        child.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(child)), (EntityLivingData) null);
        return child;
    }

    @Override
    public boolean isRideable() {
        return false;
    }

    @Override
    public void onStruckByLightning(LightningBolt lightningBolt) {
        // On the server, a witch is spawned at this villager's position and rotation, and the
        // villager is then removed.
        if (!this.world.isRemote) {
            EntityWitch witch = new EntityWitch(this.world);
            witch.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            witch.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(witch)), (EntityLivingData) null);
            this.world.spawnEntity(witch);
            this.setDead();
        }

    }

    public RepairInventory getVillagerInventory() {
        return this.inventory;
    }

    @Override
    protected void onItemPickup(EntityItem itemEntity) {
        ItemStack stack = itemEntity.getEntityItem();
        Item item = stack.getItem();
        // Other items stay on the ground even though loot pickup is enabled.
        if (this.isValidTradeItem(item)) {
            ItemStack remainder = this.inventory.addItem(stack);
            // A null remainder means the whole stack fit, so the ground item is removed. Otherwise
            // the ground stack shrinks to what did not fit.
            if (remainder == null) {
                itemEntity.setDead();
            } else {
                stack.stackSize = remainder.stackSize;
            }
        }

    }

    private boolean isValidTradeItem(Item item) {
        // Wheat seeds are accepted here but never count toward hasItemsWorth. Only hasGenericTrade
        // looks at them.
        return item == Items.BREAD || item == Items.POTATO || item == Items.CARROT || item == Items.WHEAT || item == Items.WHEAT_SEEDS;
    }

    public boolean hasSellableItems() {
        return this.hasItemsWorth(1);
    }

    public boolean hasRareItems() {
        return this.hasItemsWorth(2);
    }

    public boolean wantsMoreItems() {
        boolean isFarmer = this.getProfession() == 0;
        // Farmers keep wanting items until one stack reaches five times a threshold (15 bread, 60
        // potatoes or carrots, 45 wheat). Others stop at one times.
        return isFarmer ? !this.hasItemsWorth(5) : !this.hasItemsWorth(1);
    }

    /**
     * Thresholds apply to a single stack, not to totals across slots. Two slots of 2 bread each do
     * not satisfy the bread threshold of 3 for multiplier 1.
     */
    private boolean hasItemsWorth(int multiplier) {
        boolean isFarmer = this.getProfession() == 0;

        for (int i = 0; i < this.inventory.getSize(); ++i) {
            ItemStack stack = this.inventory.getStack(i);
            if (stack != null && (stack.getItem() == Items.BREAD && stack.stackSize >= 3 * multiplier || stack.getItem() == Items.POTATO && stack.stackSize >= 12 * multiplier || stack.getItem() == Items.CARROT && stack.stackSize >= 12 * multiplier || isFarmer && stack.getItem() == Items.WHEAT && stack.stackSize >= 9 * multiplier)) {
                return true;
            }
        }

        return false;
    }

    public boolean hasGenericTrade() {
        for (int i = 0; i < this.inventory.getSize(); ++i) {
            ItemStack s = this.inventory.getStack(i);
            if (s != null && (s.getItem() == Items.WHEAT_SEEDS || s.getItem() == Items.POTATO || s.getItem() == Items.CARROT)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean replaceInventorySlot(int slotIndex, ItemStack stack) {
        // The superclass gets first claim on the index, and only indices it rejects are tried
        // against the villager inventory.
        if (super.replaceInventorySlot(slotIndex, stack)) {
            return true;
        } else {
            // The villager's own inventory is addressed from slot 300 onward.
            int inventorySlot = slotIndex - 300;
            // For example, index 303 maps to inventory slot 3. Indices below 300, or at 308 and
            // above, return false.
            if (inventorySlot >= 0 && inventorySlot < this.inventory.getSize()) {
                this.inventory.setStack(inventorySlot, stack);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public AgeableEntity createChild(AgeableEntity otherParent) {
        return this.createChild2(otherParent);
    }

    static {
        // Five profession groups match getProfession's range of 0 to 4. For SellItemTrade, a
        // negative range means several items for one emerald, and a positive range is a price in
        // emeralds for a single item.
        tradeTable = new TradeList[][][][]{{{{new BuyItemTrade(Items.WHEAT, new RandomRange(18, 22)), new BuyItemTrade(Items.POTATO, new RandomRange(15, 19)), new BuyItemTrade(Items.CARROT, new RandomRange(15, 19)), new SellItemTrade(Items.BREAD, new RandomRange(-4, -2))}, {new BuyItemTrade(Item.getItemFromBlock(Blocks.PUMPKIN), new RandomRange(8, 13)), new SellItemTrade(Items.PUMPKIN_PIE, new RandomRange(-3, -2))}, {new BuyItemTrade(Item.getItemFromBlock(Blocks.MELON_BLOCK), new RandomRange(7, 12)), new SellItemTrade(Items.APPLE, new RandomRange(-7, -5))}, {new SellItemTrade(Items.COOKIE, new RandomRange(-10, -6)), new SellItemTrade(Items.CAKE, new RandomRange(1, 1))}}, {{new BuyItemTrade(Items.STRING, new RandomRange(15, 20)), new BuyItemTrade(Items.COAL, new RandomRange(16, 24)), new ItemPairTrade(Items.FISH, new RandomRange(6, 6), Items.COOKED_FISH, new RandomRange(6, 6))}, {new EnchantedBookTrade(Items.FISHING_ROD, new RandomRange(7, 8))}}, {{new BuyItemTrade(Item.getItemFromBlock(Blocks.WOOL), new RandomRange(16, 22)), new SellItemTrade(Items.SHEARS, new RandomRange(3, 4))}, {new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 0), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 1), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 2), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 3), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 4), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 5), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 6), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 7), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 8), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 9), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 10), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 11), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 12), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 13), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 14), new RandomRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 15), new RandomRange(1, 2))}}, {{new BuyItemTrade(Items.STRING, new RandomRange(15, 20)), new SellItemTrade(Items.ARROW, new RandomRange(-12, -8))}, {new SellItemTrade(Items.BOW, new RandomRange(2, 3)), new ItemPairTrade(Item.getItemFromBlock(Blocks.GRAVEL), new RandomRange(10, 10), Items.FLINT, new RandomRange(6, 10))}}}, {{{new BuyItemTrade(Items.PAPER, new RandomRange(24, 36)), new TreasureMapTrade()}, {new BuyItemTrade(Items.BOOK, new RandomRange(8, 10)), new SellItemTrade(Items.COMPASS, new RandomRange(10, 12)), new SellItemTrade(Item.getItemFromBlock(Blocks.BOOKSHELF), new RandomRange(3, 4))}, {new BuyItemTrade(Items.WRITTEN_BOOK, new RandomRange(2, 2)), new SellItemTrade(Items.CLOCK, new RandomRange(10, 12)), new SellItemTrade(Item.getItemFromBlock(Blocks.GLASS), new RandomRange(-5, -3))}, {new TreasureMapTrade()}, {new TreasureMapTrade()}, {new SellItemTrade(Items.NAME_TAG, new RandomRange(20, 22))}}}, {{{new BuyItemTrade(Items.ROTTEN_FLESH, new RandomRange(36, 40)), new BuyItemTrade(Items.GOLD_INGOT, new RandomRange(8, 10))}, {new SellItemTrade(Items.REDSTONE, new RandomRange(-4, -1)), new SellItemTrade(new ItemStack(Items.DYE, 1, EnumDyeColor.BLUE.getDyeDamage()), new RandomRange(-2, -1))}, {new SellItemTrade(Items.ENDER_EYE, new RandomRange(7, 11)), new SellItemTrade(Item.getItemFromBlock(Blocks.GLOWSTONE), new RandomRange(-3, -1))}, {new SellItemTrade(Items.EXPERIENCE_BOTTLE, new RandomRange(3, 11))}}}, {{{new BuyItemTrade(Items.COAL, new RandomRange(16, 24)), new SellItemTrade(Items.IRON_HELMET, new RandomRange(4, 6))}, {new BuyItemTrade(Items.IRON_INGOT, new RandomRange(7, 9)), new SellItemTrade(Items.IRON_CHESTPLATE, new RandomRange(10, 14))}, {new BuyItemTrade(Items.DIAMOND, new RandomRange(3, 4)), new EnchantedBookTrade(Items.DIAMOND_CHESTPLATE, new RandomRange(16, 19))}, {new SellItemTrade(Items.CHAINMAIL_BOOTS, new RandomRange(5, 7)), new SellItemTrade(Items.CHAINMAIL_LEGGINGS, new RandomRange(9, 11)), new SellItemTrade(Items.CHAINMAIL_HELMET, new RandomRange(5, 7)), new SellItemTrade(Items.CHAINMAIL_CHESTPLATE, new RandomRange(11, 15))}}, {{new BuyItemTrade(Items.COAL, new RandomRange(16, 24)), new SellItemTrade(Items.IRON_AXE, new RandomRange(6, 8))}, {new BuyItemTrade(Items.IRON_INGOT, new RandomRange(7, 9)), new EnchantedBookTrade(Items.IRON_SWORD, new RandomRange(9, 10))}, {new BuyItemTrade(Items.DIAMOND, new RandomRange(3, 4)), new EnchantedBookTrade(Items.DIAMOND_SWORD, new RandomRange(12, 15)), new EnchantedBookTrade(Items.DIAMOND_AXE, new RandomRange(9, 12))}}, {{new BuyItemTrade(Items.COAL, new RandomRange(16, 24)), new EnchantedBookTrade(Items.IRON_SHOVEL, new RandomRange(5, 7))}, {new BuyItemTrade(Items.IRON_INGOT, new RandomRange(7, 9)), new EnchantedBookTrade(Items.IRON_PICKAXE, new RandomRange(9, 11))}, {new BuyItemTrade(Items.DIAMOND, new RandomRange(3, 4)), new EnchantedBookTrade(Items.DIAMOND_PICKAXE, new RandomRange(12, 15))}}}, {{{new BuyItemTrade(Items.PORKCHOP, new RandomRange(14, 18)), new BuyItemTrade(Items.CHICKEN, new RandomRange(14, 18))}, {new BuyItemTrade(Items.COAL, new RandomRange(16, 24)), new SellItemTrade(Items.COOKED_PORKCHOP, new RandomRange(-7, -5)), new SellItemTrade(Items.COOKED_CHICKEN, new RandomRange(-8, -6))}}, {{new BuyItemTrade(Items.LEATHER, new RandomRange(9, 12)), new SellItemTrade(Items.LEATHER_LEGGINGS, new RandomRange(2, 4))}, {new EnchantedBookTrade(Items.LEATHER_CHESTPLATE, new RandomRange(7, 12))}, {new SellItemTrade(Items.SADDLE, new RandomRange(8, 10))}}}};
    }

    /**
     * Appends a recipe where the player gives count items and receives one emerald.
     */
    static class BuyItemTrade implements TradeList {
        public Item buyItem;
        public RandomRange buyRange;

        public BuyItemTrade(Item item, RandomRange range) {
            this.buyItem = item;
            this.buyRange = range;
        }

        @Override
        public void addMerchantRecipes(MerchantRecipeList recipes, Random random) {
            // Without a range the count defaults to 1.
            int count = 1;
            if (this.buyRange != null) {
                count = this.buyRange.randomBetween(random);
            }

            recipes.add(new MerchantRecipe(new ItemStack(this.buyItem, count, 0), Items.EMERALD));
        }
    }

    /**
     * Appends a recipe where the player pays emeralds for the stored item, keeping its metadata,
     * such as the wool colour.
     */
    static class SellItemTrade implements TradeList {
        public ItemStack sellItem;
        public RandomRange priceRange;

        public SellItemTrade(Item item, RandomRange range) {
            this.sellItem = new ItemStack(item);
            this.priceRange = range;
        }

        public SellItemTrade(ItemStack stack, RandomRange range) {
            this.sellItem = stack;
            this.priceRange = range;
        }

        @Override
        public void addMerchantRecipes(MerchantRecipeList recipes, Random random) {
            int count = 1;
            if (this.priceRange != null) {
                count = this.priceRange.randomBetween(random);
            }

            // A negative count means several items are sold for a single emerald.
            ItemStack buyItemCopy1;
            ItemStack buyItemCopy2;
            // A range of (-4, -2) draws -4 to -2. A draw of -3 becomes 1 emerald for 3 items,
            // while a draw of 3 from a positive range becomes 3 emeralds for 1 item.
            if (count < 0) {
                buyItemCopy1 = new ItemStack(Items.EMERALD, 1, 0);
                buyItemCopy2 = new ItemStack(this.sellItem.getItem(), -count, this.sellItem.getMetadata());
            } else {
                buyItemCopy1 = new ItemStack(Items.EMERALD, count, 0);
                buyItemCopy2 = new ItemStack(this.sellItem.getItem(), 1, this.sellItem.getMetadata());
            }

            recipes.add(new MerchantRecipe(buyItemCopy1, buyItemCopy2));
        }
    }

    /**
     * Appends a recipe trading a plain book plus emeralds for an enchanted book with a random book
     * enchantment at a random valid level.
     */
    static class TreasureMapTrade implements TradeList {
        TreasureMapTrade() {
        }

        @Override
        public void addMerchantRecipes(MerchantRecipeList recipes, Random random) {
            Enchantment enchantment = Enchantment.BOOK_ENCHANTMENTS[random.nextInt(Enchantment.BOOK_ENCHANTMENTS.length)];
            int level = MathHelper.getRandomIntegerInRange(random, enchantment.getMinLevel(), enchantment.getMaxLevel());
            ItemStack bookStack = Items.ENCHANTED_BOOK.createStack(new WrappedSlot(enchantment, level));
            // The price rises with level. At level 3 it is 2 + (0 to 34) + 9, so 11 to 45. At
            // level 5 it is 17 to 71, and the cap brings the top end down to 64.
            int price = 2 + random.nextInt(5 + level * 10) + 3 * level;
            if (price > 64) {
                price = 64;
            }

            recipes.add(new MerchantRecipe(new ItemStack(Items.BOOK), new ItemStack(Items.EMERALD, price), bookStack));
        }
    }

    /**
     * Appends a recipe where the player pays the drawn number of emeralds for one copy of the
     * item.
     */
    static class EnchantedBookTrade implements TradeList {
        public ItemStack sellItem;
        public RandomRange priceRange;

        public EnchantedBookTrade(Item item, RandomRange price) {
            this.sellItem = new ItemStack(item);
            this.priceRange = price;
        }

        @Override
        public void addMerchantRecipes(MerchantRecipeList recipes, Random random) {
            int count = 1;
            if (this.priceRange != null) {
                count = this.priceRange.randomBetween(random);
            }

            ItemStack buyItemStack1 = new ItemStack(Items.EMERALD, count, 0);
            ItemStack buyItemStack2 = new ItemStack(this.sellItem.getItem(), 1, this.sellItem.getMetadata());
            // Enchantment strength is 5 to 19, drawn after the price, so both consume the same
            // random source in that order.
            buyItemStack2 = EnchantmentHelper.buildEnchantedItem(random, buyItemStack2, 5 + random.nextInt(15));
            recipes.add(new MerchantRecipe(buyItemStack1, buyItemStack2));
        }
    }

    /**
     * Appends a recipe where the player gives the drawn number of buy items plus one emerald for
     * the drawn number of sell items. For example, 6 raw fish and 1 emerald give 6 cooked fish.
     */
    static class ItemPairTrade implements TradeList {
        public ItemStack buyItem;
        public RandomRange buyRange;
        public ItemStack sellItem;
        public RandomRange sellRange;

        public ItemPairTrade(Item buyItem, RandomRange buyRange, Item sellItem, RandomRange sellRange) {
            this.buyItem = new ItemStack(buyItem);
            this.buyRange = buyRange;
            this.sellItem = new ItemStack(sellItem);
            this.sellRange = sellRange;
        }

        @Override
        public void addMerchantRecipes(MerchantRecipeList recipes, Random random) {
            int itemAmount1 = 1;
            if (this.buyRange != null) {
                itemAmount1 = this.buyRange.randomBetween(random);
            }

            int itemAmount2 = 1;
            if (this.sellRange != null) {
                itemAmount2 = this.sellRange.randomBetween(random);
            }

            ItemStack buyItem1 = new ItemStack(this.buyItem.getItem(), itemAmount1, this.buyItem.getMetadata());
            ItemStack buyItem2 = new ItemStack(Items.EMERALD);
            ItemStack sellItemCopy = new ItemStack(this.sellItem.getItem(), itemAmount2, this.sellItem.getMetadata());
            recipes.add(new MerchantRecipe(buyItem1, buyItem2, sellItemCopy));
        }
    }

    /**
     * A range whose bounds are both included.
     */
    static class RandomRange extends RangeValue {
        public RandomRange(int min, int max) {
            super(min, max);
        }

        public int randomBetween(Random random) {
            // When min is not below max, min is returned without using the random source, so (1,
            // 1) gives 1. Otherwise (15, 19) gives 15 plus nextInt(5), so 15 to 19.
            return (Integer) this.getFirst() >= (Integer) this.getSecond() ? (Integer) this.getFirst() : (Integer) this.getFirst() + random.nextInt((Integer) this.getSecond() - (Integer) this.getFirst() + 1);
        }
    }

    /**
     * Each implementation appends its recipes to the given list using the villager's random
     * source.
     */
    interface TradeList {
        void addMerchantRecipes(MerchantRecipeList recipes, Random random);
    }
}
