// Stand-in for the game's player entity: abilities, movement speed, inventory and its containers (its own with the 2x2 crafting grid), its ender chest, its saved form (inventory and ender chest), experience levels, digging speed, dropping items (one of the held stack or all of it; thrown where it looks, spawned as the server spawns an entity), and the hooks the client player overrides.
package unnamed;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends EntityLivingBase {
    public PlayerCapabilities capabilities = new PlayerCapabilities();
    public InventoryPlayer inventory = new InventoryPlayer(this);
    public Container2 inventoryContainer;
    public Container2 openContainer;
    public float experience;
    public int experienceTotal;
    public int experienceLevel;
    public int flyToggleTimer;
    public boolean sleeping;
    public boolean flying;
    public float movementSpeed = 0.1F;
    private final GameProfile gameProfile;
    private final FoodStats foodStats = new FoodStats();
    private ItemStack itemInUse;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.inventoryContainer = new PlayerInventoryContainer(this.inventory);
        this.openContainer = this.inventoryContainer;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    /**
     * The stand-in's players show every layer of their skin.
     */
    public boolean isWearing(PlayerModelPart part) {
        return true;
    }

    public String getName() {
        return this.gameProfile.getName();
    }

    /**
     * The armour slots, boots first.
     */
    @Override
    public ItemStack[] getInventory() {
        return this.inventory.armorInventory;
    }

    public FoodStats getFoodStats() {
        return this.foodStats;
    }

    public void stopUsingItem() {
        this.itemInUse = null;
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    public void setItemInUse(ItemStack stack) {
        this.itemInUse = stack;
    }

    @Override
    public ItemStack getHeldItem() {
        return this.inventory.getCurrentItem();
    }

    public void setHeldItemSlot(int slot) {
        this.inventory.currentItem = slot;
    }

    /**
     * A hit of 1; while falling (off the ground, with a fall distance) a critical one, half as much
     * again, which onCriticalHit shows.
     */
    public boolean attackEntity(Entity target) {
        // In the game a critical hit also needs the player off ladders, out of water, not blind
        // and hitting a living target. Its base damage comes from the attack-damage attribute, not
        // a fixed 1.
        boolean critical = this.fallDistance > 0.0F && !this.onGround && this.ridingEntity == null;
        boolean hurt = target.attackEntityFrom(DamageSource.causePlayerDamage(this), critical ? 1.5F : 1.0F);
        if (hurt && critical) {
            this.onCriticalHit(target);
        }
        return hurt;
    }

    public boolean isAllowEdit() {
        // The game reads the player's allowEdit ability here rather than always allowing edits.
        return true;
    }

    public void destroyCurrentEquippedItem() {
        this.inventory.mainInventory[this.inventory.currentItem] = null;
    }

    public void attackTargetEntityWithCurrentItem(Entity target) {
        this.attackEntity(target);
    }

    public boolean interactWith(Entity target) {
        return target.interactFirst(this);
    }

    public boolean canSprint() {
        return true;
    }

    public void closeScreen() {
        this.openContainer = this.inventoryContainer;
    }

    public void sendMessage(ITextComponent component) {
        this.addChatMessage(component);
    }

    public void addChatMessage(ITextComponent component) {
    }

    public void addChatComponentMessage(ITextComponent component) {
    }

    public boolean canUseCommand(int permLevel, String commandName) {
        return false;
    }

    public void addStat(TextComponentEntry stat, int amount) {
    }

    public void addStat(TextComponentEntry stat) {
        this.addStat(stat, 1);
    }

    /**
     * The stand-in opens no inventory screen from the server side.
     */
    public void displayInventory(ContainerInventory inventory) {
    }

    public void sendPlayerAbilities() {
    }

    public boolean isUser() {
        return false;
    }

    public void respawnPlayer() {
    }

    /**
     * Throws the stack out in front of the player as an item entity, which the world then gets
     * (not on the client: its server spawns it).
     */
    public EntityItem dropItem(ItemStack stack, boolean traceItem) {
        if (stack == null || stack.stackSize == 0) {
            return null;
        }
        EntityItem item = new EntityItem(this.world, this.posX, this.posY + 1.32D, this.posZ, stack);
        // Thrown where the player looks, and not picked up again for two seconds, as in the game.
        float yaw = this.rotationYaw / 180.0F * (float) Math.PI;
        float pitch = this.rotationPitch / 180.0F * (float) Math.PI;
        item.motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * 0.3F;
        item.motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * 0.3F;
        item.motionY = -MathHelper.sin(pitch) * 0.3F + 0.1F;
        // The game also adds a small random scatter to the throw's direction. This stub leaves it
        // out, so every drop flies the same way.
        item.pickupDelay = 40;
        this.joinEntityItemWithWorld(item);
        return item;
    }

    /**
     * One item of the held stack, or all of it, thrown out.
     */
    public EntityItem dropOneItem(boolean dropAll) {
        ItemStack held = this.inventory.getCurrentItem();
        return this.dropItem(this.inventory.getStackAt(this.inventory.currentItem, dropAll && held != null ? held.stackSize : 1), false);
    }

    protected void joinEntityItemWithWorld(EntityItem item) {
        this.world.spawnEntity(item);
    }

    public void openSignEditor(SignTileEntity sign) {
    }

    public void openCommandBlock(CommandBlockLogic commandBlock) {
    }

    public void displayBookScreen(ItemStack book) {
    }

    public void displayChestScreen(ContainerInventory inventory) {
    }

    public void displayHorseScreen(Horse horse, ContainerInventory inventory) {
    }

    public void displayGui(TileEntityProvider provider) {
    }

    /**
     * A container block's inventory, as the chest shows it.
     */
    public void displayGui(ContainerInventory inventory) {
        this.displayChestScreen(inventory);
    }

    public void displayVillagerTradeScreen(Villager merchant) {
    }

    public void onCriticalHit(Entity target) {
    }

    public void onEnchantmentCritical(Entity target) {
    }

    /**
     * On the ground the player walks at its movement speed.
     */
    @Override
    public float getAIMoveSpeed() {
        return this.movementSpeed;
    }

    /**
     * A flying player does not fall. The push in the air counts for this update, set before it
     * (Fly sets it), and is back at 0.02 after it.
     */
    @Override
    public void onLivingUpdate() {
        double motionY = this.motionY;
        super.onLivingUpdate();
        this.speed = 0.02F;
        if (this.capabilities.isFlying) {
            this.motionY = motionY * 0.6D;
            this.fallDistance = 0.0F;
        }
    }

    public enum ChatVisibility {
        FULL,
        SYSTEM,
        HIDDEN
    }

    /**
     * The player's own container: the crafting result (slot 0) of its 2x2 grid (1-4), the armour
     * (5-8, helmet first), the main inventory (9-35) and the hotbar (36-44).
     */
    public static class PlayerInventoryContainer extends Container2 {
        public final CraftingInventory craftMatrix = new CraftingInventory(this, 2, 2);
        public final ContainerInventory craftResult = new ResultInventory();
        private final EntityPlayer player;

        public PlayerInventoryContainer(InventoryPlayer inventory) {
            this.player = inventory.player;
            this.addSlot(new SlotCraftingResult(inventory.player, this.craftMatrix, this.craftResult, 0, 152, 27));
            for (int i = 0; i < 4; i++) {
                this.addSlot(new Slot(this.craftMatrix, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
            }
            for (int i = 0; i < 4; i++) {
                this.addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
            }
            for (int i = 9; i < 36; i++) {
                this.addSlot(new Slot(inventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
            }
            for (int i = 0; i < 9; i++) {
                this.addSlot(new Slot(inventory, i, 8 + i * 18, 142));
            }
        }

        @Override
        public void onCraftMatrixChanged(ContainerInventory inventory) {
            this.craftResult.setStack(0, RecipeRegistry.getInstance().findMatchingRecipe(this.craftMatrix, this.player.world));
        }

        /**
         * The grid's stacks go back to the player when the inventory closes.
         */
        @Override
        public void onContainerClosed(EntityPlayer player) {
            super.onContainerClosed(player);
            for (int i = 0; i < 4; i++) {
                ItemStack stack = this.craftMatrix.removeStack(i);
                if (stack != null) {
                    player.dropItem(stack, false);
                }
            }
            this.craftResult.setStack(0, null);
        }

        @Override
        public boolean canInteractWith(EntityPlayer player) {
            return true;
        }

        /**
         * A shift-click: the result and the grid and armour go to the inventory, the main
         * inventory to the hotbar and the hotbar to the main inventory.
         */
        @Override
        public ItemStack transferStackInSlot(EntityPlayer player, int index) {
            Slot slot = this.getSlot(index);
            if (!slot.getHasStack()) {
                return null;
            }
            ItemStack stack = slot.getStack();
            ItemStack copy = stack.copy();
            if (index == 0) {
                if (!this.mergeItemStack(stack, 9, 45, true)) {
                    return null;
                }
                slot.onSlotChange(stack, copy);
            } else if (index < 9) {
                if (!this.mergeItemStack(stack, 9, 45, false)) {
                    return null;
                }
            } else if (index < 36) {
                if (!this.mergeItemStack(stack, 36, 45, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(stack, 9, 36, false)) {
                return null;
            }
            if (stack.stackSize == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
            if (stack.stackSize == copy.stackSize) {
                return null;
            }
            slot.onPickupFromSlot(player, stack);
            return copy;
        }
    }

    public boolean isSpectator() {
        return false;
    }

    private int itemInUseCount;

    /**
     * Starts using the item: after the duration, in ticks, the item's use finishes.
     */
    public void setItemInUse(ItemStack stack, int duration) {
        this.itemInUse = stack;
        this.itemInUseCount = duration;
    }

    /**
     * Counts down the item in use; at 0 the item's onItemUseFinish runs and its result takes the
     * held slot (emptied when none is left).
     */
    @Override
    public void onUpdate() {
        this.updateItemInUse();
        super.onUpdate();
    }

    protected void updateItemInUse() {
        // Unlike the game, switching away from the stack does not clear the item in use here, and
        // finishing also runs on the client.
        if (this.itemInUse != null && this.itemInUse == this.getHeldItem() && --this.itemInUseCount == 0) {
            ItemStack result = this.itemInUse.onItemUseFinish(this.world, this);
            this.inventory.mainInventory[this.inventory.currentItem] = result.stackSize <= 0 ? null : result;
            this.itemInUse = null;
        }
    }

    /** The fishing hook this player has cast, if any. */
    public Entity fishingHook;

    private final EnderChestInventory enderChest = new EnderChestInventory();
    private int xpSeed = new java.util.Random().nextInt();

    public EnderChestInventory getInventoryEnderChest() {
        return this.enderChest;
    }

    /**
     * As the game saves a player: its health, its inventory and its ender chest.
     */
    @Override
    public void writeEntityToNBT(NBTTagCompound compound) {
        super.writeEntityToNBT(compound);
        compound.setTag("Inventory", this.inventory.writeToNBT(new NBTTagList()));
        // The game's player save also holds the selected slot, experience, food, abilities and
        // more. This stub writes only these two lists.
        compound.setTag("EnderItems", this.enderChest.writeToNBT());
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound compound) {
        super.readEntityFromNBT(compound);
        this.inventory.readFromNBT(compound.getTagList("Inventory", 10));
        this.enderChest.readFromNBT(compound.getTagList("EnderItems", 10));
    }

    /**
     * The seed of the enchanting table's offers; a new one after each enchanting.
     */
    public int getXpSeed() {
        return this.xpSeed;
    }

    public void removeExperienceLevel(int levels) {
        this.experienceLevel = Math.max(0, this.experienceLevel - levels);
        this.xpSeed = this.rand.nextInt();
    }

    /**
     * How fast the player digs: 1 by hand, 4 with a digging tool, and with a tool each level of
     * Efficiency on it adds 1.
     */
    public float getToolDigEfficiency(Block block) {
        ItemStack held = this.getHeldItem();
        if (held == null || !(held.getItem() instanceof ItemTool)) {
            return 1.0F;
        }
        // The block argument is ignored here. In the game the tool's speed depends on the block,
        // and Efficiency adds its level squared plus one.
        return 4.0F + EnchantmentHelper.getEfficiencyLevel(this);
    }

    public boolean canPlayerEdit(BlockPos pos, EnumFacing side, ItemStack stack) {
        return this.isAllowEdit();
    }

    /**
     * Where the player looks from: its eyes, 1.62 above its feet.
     */
    public Vec3 getLookVec() {
        float yaw = this.rotationYaw * (float) Math.PI / 180.0F;
        float pitch = this.rotationPitch * (float) Math.PI / 180.0F;
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean isPlayerSleeping() {
        return this.sleeping;
    }

    public boolean isCreative() {
        return this.capabilities.isCreativeMode;
    }

    @Override
    public float getEyeHeight() {
        // The game lowers this while sneaking and sets it to 0.2 while sleeping; here it never
        // changes.
        return 1.62F;
    }

    public static ResourceLocation getSkinTexture(String name) {
        return new ResourceLocation("skins/" + name);
    }

    public static void loadSkin(ResourceLocation location, String name) {
    }
}
