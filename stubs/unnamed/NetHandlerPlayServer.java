// Stand-in for the game's server-side handler of a player's connection (the server's PacketHandler2): applies the player's movement, chat, digging, window clicks and held slot to the server's player and world, and opens the window of a container block it right-clicks (ServerWindows).
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NetHandlerPlayServer implements PacketHandler2 {
    private static final Logger LOGGER = LogManager.getLogger();
    protected final MinecraftServer server;
    public final NetworkManager netManager;
    public final PlayerData player;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager netManager, PlayerData player) {
        this.server = server;
        this.netManager = netManager;
        this.player = player;
        player.connection = this;
        netManager.setNetHandler(this);
    }

    public void sendPacket(Packet packet) {
        this.netManager.sendPacket(packet);
    }

    public void visit(C03PacketPlayer packet) {
        if (packet.isMoving()) {
            this.player.setPosition(packet.getX(), packet.getY(), packet.getZ());
        }
        if (packet.isRotating()) {
            this.player.rotationYaw = packet.getYaw();
            this.player.rotationPitch = packet.getPitch();
            this.player.rotationYawHead = packet.getYaw();
        }
        this.player.onGround = packet.isOnGround();
    }

    /**
     * A chat line goes to every player as "<name> line".
     */
    public void visit(ChatMessagePacket packet) {
        this.server.broadcast(new TextComponent("<" + this.player.getName() + "> " + packet.getMessage()));
    }

    /**
     * A block broken (the stand-in takes the client's word for it) turns to air in the server's world.
     */
    public void visit(PlayerDiggingPacket packet) {
        if (packet.getAction() == PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK) {
            this.player.world.setBlockToAir(packet.getPosition());
            LOGGER.info("{} broke the block at {} {} {}", this.player.getName(), packet.getPosition().getX(), packet.getPosition().getY(), packet.getPosition().getZ());
        }
    }

    public void visit(ClickWindowPacket packet) {
        if (this.player.openContainer.windowId == packet.getWindowId()) {
            this.player.openContainer.slotClick(packet.getSlotId(), packet.getUsedButton(), packet.getMode(), this.player);
        }
    }

    public void visit(CloseWindowRequestPacket packet) {
        this.player.openContainer = this.player.inventoryContainer;
    }

    public void visit(HeldItemChangePacket packet) {
        if (packet.getSlotId() >= 0 && packet.getSlotId() < 9) {
            this.player.inventory.currentItem = packet.getSlotId();
        }
    }

    public void visit(EntityActionPacket packet) {
        if (packet.getAction() == EntityActionPacket.Action.START_SNEAKING || packet.getAction() == EntityActionPacket.Action.STOP_SNEAKING) {
            this.player.setSneaking(packet.getAction() == EntityActionPacket.Action.START_SNEAKING);
        } else if (packet.getAction() == EntityActionPacket.Action.START_SPRINTING || packet.getAction() == EntityActionPacket.Action.STOP_SPRINTING) {
            this.player.setSprinting(packet.getAction() == EntityActionPacket.Action.START_SPRINTING);
        }
    }

    // The packets the stand-in server does nothing with.

    public void visit(PacketHeartbeat packet) {
    }

    public void visit(TabCompleteRequestPacket packet) {
    }

    public void visit(ClientStatusPacket packet) {
    }

    public void visit(ClientSettingsPacket packet) {
    }

    public void visit(ConfirmTransactionPacket packet) {
    }

    public void visit(BytePositionPacket packet) {
    }

    public void visit(PluginMessagePacket packet) {
    }

    public void visit(InteractPacket packet) {
    }

    public void visit(KeepAlivePacket packet) {
    }

    public void visit(PlayerAbilities packet) {
    }

    public void visit(PlayerLookPacket packet) {
    }

    public void visit(CreativeInventoryActionPacket packet) {
    }

    public void visit(UpdateSignPacket packet) {
    }

    public void visit(BlockItemPacket packet) {
        ServerWindows.onBlockPlacement(this.player, packet);
    }

    public void visit(SpectatePacket packet) {
    }

    public void visit(ResourcePackStatusPacket packet) {
    }
}
