// Stand-in for the game's player on the server: its connection, ping, game mode and sneaking state; it moves only as its client's packets say; an item it uses runs out on its ticks, and its new effects go to its client; its death is told in every player's chat; a villager's trade opens on the server and its offers go to the client on "trades".
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerData extends EntityPlayer {
    public NetHandlerPlayServer connection;
    public int ping;
    public final GameMode gameModeManager = new GameMode();
    private boolean sneaking;

    public PlayerData(WorldServer world, GameProfile profile) {
        super(world, profile);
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

    public void sendContainerToPlayer(Container2 container) {
    }

    /**
     * A tick on the server: no physics, the position comes from the client; the time since the
     * last hit runs down.
     */
    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.ticksExisted;
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        this.updateItemInUse();
    }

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
     * The player's game mode, where the game keeps it in its PlayerInteractionManager (not yet in
     * the build: the server-commands issue brings it, and this field then takes that type).
     */
    public static class GameMode {
        private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

        public WorldSettings.GameType getGameType() {
            return this.gameType;
        }
    }

    /**
     * As the game's: the damage source's death message goes to every player's chat.
     */
    @Override
    public void onDeath(DamageSource source) {
        super.onDeath(source);
        if (this.getServerWorld().server != null) {
            this.getServerWorld().server.broadcast(source.getDeathMessage(this));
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
