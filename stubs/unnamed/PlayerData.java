// Stand-in for the game's player on the server: its connection, ping, game mode and sneaking state; it moves only as its client's packets say; an item it uses runs out on its ticks, and its new effects go to its client.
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
     * A tick on the server: no physics, the position comes from the client.
     */
    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.ticksExisted;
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
}
