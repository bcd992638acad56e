// Stand-in for the game's player entity: abilities, movement speed, inventory and its containers, and the hooks the client player overrides.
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

    public boolean attackEntity(Entity target) {
        return target.attackEntityFrom(DamageSource.causePlayerDamage(this), 1.0F);
    }

    public boolean isAllowEdit() {
        return true;
    }

    public void destroyCurrentEquippedItem() {
        this.inventory.mainInventory[this.inventory.currentItem] = null;
    }

    public void attackTargetEntityWithCurrentItem(Entity target) {
        this.attackEntity(target);
    }

    public boolean interactWith(Entity target) {
        return false;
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

    public EntityItem dropItem(ItemStack stack, boolean traceItem) {
        return null;
    }

    public EntityItem dropOneItem(boolean dropAll) {
        return null;
    }

    protected void joinEntityItemWithWorld(EntityItem item) {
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

    public void displayVillagerTradeScreen(Villager merchant) {
    }

    public void onCriticalHit(Entity target) {
    }

    public void onEnchantmentCritical(Entity target) {
    }

    /**
     * A flying player does not fall.
     */
    @Override
    public void onLivingUpdate() {
        // The speed factor is set again from the movement speed on every update.
        this.speed = this.movementSpeed;
        double motionY = this.motionY;
        super.onLivingUpdate();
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
     * The player's own 2x2 crafting and inventory container.
     */
    public static class PlayerInventoryContainer extends Container2 {
        public PlayerInventoryContainer(InventoryPlayer inventory) {
            for (int i = 0; i < 45; i++) {
                this.addSlot(new Slot(inventory, i >= 36 ? i - 36 : i >= 9 ? i : 36 + i % 4, 0, 0));
            }
        }

        @Override
        public boolean canInteractWith(EntityPlayer player) {
            return true;
        }
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean canPlayerEdit(BlockPos pos, EnumFacing side, ItemStack stack) {
        return true;
    }

    public boolean isPlayerSleeping() {
        return this.sleeping;
    }
}
