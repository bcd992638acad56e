// Stand-in for the game's player on the server: its connection, ping, interaction manager (game mode, digging), sneaking state, chat lines and commands it may run, and its containers' stacks and properties sent to its client (it listens to its open window), and its levels and health when they change; it moves only as its client's packets say; an item it uses runs out on its ticks, its effects count down, a dropped item it touches is picked up, and its new effects go to its client; it is dead at no health (also read back so), its death told in every player's chat, its critical hits shown to every player; a villager's trade opens on the server and its offers go to the client on "trades".
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerData extends EntityPlayer implements ICommandSender, ContainerListener {
    public NetHandlerPlayServer connection;
    public int ping;
    public final PlayerInteractionManager gameModeManager;
    public MinecraftServer server;
    private boolean sneaking;

    public PlayerData(WorldServer world, GameProfile profile) {
        super(world, profile);
        this.gameModeManager = new PlayerInteractionManager(world);
        this.gameModeManager.player = this;
        this.server = world.server;
    }

    public WorldServer getServerWorld() {
        return (WorldServer) this.world;
    }

    /**
     * Tells its client the entity is gone.
     */
    public void removeEntity(Entity entity) {
        this.connection.sendPacket(new PacketIntArray(entity.getEntityId()));
    }

    public ITextComponent getTabListDisplayName() {
        return null;
    }

    @Override
    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Empty here, so nothing is sent; in the game this sends the whole window's stacks to the
     * client.
     */
    public void sendContainerToPlayer(Container2 container) {
    }

    /**
     * A tick on the server: no physics, the position comes from the client; at no health (read back
     * so) it is dead; the time since the last hit and the effects run down, and the dropped items it
     * touches are picked up. Changed levels and health go to the client.
     */
    @Override
    public void onUpdate() {
        if (this.getHealth() <= 0.0F) {
            this.setDead();
        }
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.ticksExisted;
        this.gameModeManager.updateBlockBreaking();
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        this.updateItemInUse();
        this.updatePotionEffects();
        for (EntityItem item : this.world.getEntitiesWithinAABB(EntityItem.class, this.getBoundingBox().expand(1.0D, 0.5D, 1.0D))) {
            item.onCollideWithPlayer(this);
        }
        this.openContainer.detectAndSendChanges();
        if (this.experienceLevel != this.sentLevel && this.connection != null) {
            this.sentLevel = this.experienceLevel;
            this.connection.sendPacket(new SetExperiencePacket(this.experience, this.experienceLevel, this.experienceTotal));
        }
        if (this.getHealth() != this.sentHealth && this.connection != null) {
            this.sentHealth = this.getHealth();
            this.connection.sendPacket(new UpdateHealthPacket(this.sentHealth));
        }
    }

    private int sentLevel = -1;
    private float sentHealth = -1.0F;

    /**
     * A new effect is also sent to the player's client.
     */
    @Override
    public void addPotionEffect(PotionEffect effect) {
        super.addPotionEffect(effect);
        if (this.connection != null) {
            this.connection.sendPacket(new PacketEntityMove(this.getEntityId(), effect));
        }
    }

    /**
     * A chat line to the player's client.
     */
    @Override
    public void sendMessage(ITextComponent component) {
        this.connection.sendPacket(new ComponentMessage(component));
    }

    /**
     * The host of the integrated server (cheats on) may run every command; an op those up to its
     * level; others none.
     */
    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        // No command is open to every player here; the game lets anyone run tell, help and me.
        if (this.getName().equals(this.server.getServerOwner())) {
            return true;
        }
        BanEntry op = this.server.getPlayerList().getOppedPlayers().getEntry(this.getGameProfile());
        return op != null && ((ProfileEntry) op).getPermissionLevel() >= permLevel;
    }

    public boolean canHarvestBlock(Block block) {
        // Every block counts as harvestable here; the game checks whether the block's material
        // needs the right tool.
        return true;
    }

    /**
     * As the entity's saved form (its position a list of doubles), with the name and game mode.
     */
    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.setString("Name", this.getName());
        compound.setInteger("playerGameType", this.gameModeManager.getGameType().getId());
    }

    /**
     * A block entity's inventory: its window opens (ServerWindows).
     */
    @Override
    public void displayGui(ContainerInventory inventory) {
        if (inventory instanceof TileEntity) {
            ServerWindows.open(this, ((TileEntity) inventory).pos);
        }
    }

    // As the listener of its containers, the player's client hears of all the stacks of a window
    // when it opens, of each changed slot, and of the window's properties.

    public void updateInventory(Container2 container, java.util.List itemsList) {
        this.connection.sendPacket(new WindowItemsPacket(container.windowId, itemsList));
    }

    public void setSlot(Container2 container, int slotIndex, ItemStack stack) {
        this.connection.sendPacket(new PacketSetSlot(container.windowId, slotIndex, stack));
    }

    public void setProperty(Container2 container, int id, int value) {
        this.connection.sendPacket(new WindowPropertyPacket(container.windowId, id, value));
    }

    /**
     * All the inventory's fields (a furnace's burn and cook times), as properties.
     */
    public void setCursor(Container2 container, ContainerInventory inventory) {
        for (int i = 0; i < inventory.getFieldCount(); i++) {
            this.setProperty(container, i, inventory.getMaxStackSize(i));
        }
    }

    /**
     * As the game's: the damage source's death message goes to every player's chat.
     */
    @Override
    public void onDeath(DamageSource source) {
        super.onDeath(source);
        if (this.getServerWorld().server != null) {
            // No game rule is checked here; the game broadcasts only when its showDeathMessages
            // rule is on.
            this.getServerWorld().server.broadcast(source.getDeathMessage(this));
        }
    }

    /**
     * A critical hit is shown to the players (the animation 4, crits around the entity hit).
     */
    @Override
    public void onCriticalHit(Entity target) {
        // Every player on the server gets it here; the game sends it only to the players tracking
        // this one and to itself.
        for (PlayerData player : this.server.getPlayers()) {
            player.connection.sendPacket(new PacketAnimation(target, 4));
        }
    }

    private int lastWindowId;

    /**
     * As the game's: the trade container opens on the server, and the client is sent the window
     * number and the villager's offers.
     */
    @Override
    public void displayVillagerTradeScreen(Villager merchant) {
        this.lastWindowId = this.lastWindowId % 100 + 1;
        // No open-window packet is sent and the channel is named "trades"; the game sends an
        // open-window packet first and uses its own trade channel.
        this.openContainer = new MerchantContainer(this.inventory, merchant);
        this.openContainer.windowId = this.lastWindowId;
        MerchantRecipeList offers = merchant.getRecipes(this);
        if (offers != null) {
            PacketBuffer data = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
            data.writeInt(this.lastWindowId);
            offers.writeToBuf(data);
            this.connection.sendPacket(new CustomPayloadPacket("trades", data));
        }
    }
}
