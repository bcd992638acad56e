// Stand-in for the game's client connection: no server is reached; each packet that goes out is posted to the client and, unless cancelled, kept in the sent list (a right click on a container block is answered by ServerWindows); a packet received is posted and, unless cancelled, applied to the world.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class NetHandlerPlayClient implements INetHandler {
    private final GameProfile profile;
    public final NetworkManager networkManager = new NetworkManager();
    public final List<Packet> sentPackets = this.networkManager.sentPackets;

    public NetHandlerPlayClient(GameProfile profile) {
        this.profile = profile;
    }

    public NetworkManager getNetworkManager() {
        return this.networkManager;
    }

    public GameProfile getGameProfile() {
        return this.profile;
    }

    public void sendPacket(Packet packet) {
        PacketEvent event = EventBus.callEvent(new PacketEvent(packet, PacketEvent.Type2.SEND));
        if (!event.isCancelled()) {
            this.sentPackets.add(event.getPacket());
            if (event.getPacket() instanceof BlockItemPacket) {
                ServerWindows.onBlockPlacement(this, (BlockItemPacket) event.getPacket());
            }
        }
    }

    /**
     * A packet from the server: posted to the client and, unless cancelled, handled.
     */
    public void receivePacket(Packet packet) {
        PacketEvent event = EventBus.callEvent(new PacketEvent(packet, PacketEvent.Type2.RECEIVE));
        if (!event.isCancelled()) {
            event.getPacket().processPacket(this);
        }
    }

    public void visit(PacketEntityVelocity packet) {
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity.getEntityId() == packet.getEntityId()) {
                entity.motionX = packet.getMotionX() / 8000.0D;
                entity.motionY = packet.getMotionY() / 8000.0D;
                entity.motionZ = packet.getMotionZ() / 8000.0D;
            }
        }
    }

    public void visit(PlayerPositionPacket packet) {
        Minecraft2.player.setPositionAndRotation(packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
    }

    public void handleOpenWindow(WindowPacket packet) {
        if (packet.getBlockWindow() != null) {
            Minecraft2.player.displayGui(packet.getBlockWindow());
        } else {
            Minecraft2.player.displayChestScreen(packet.getInventory());
        }
        Minecraft2.player.openContainer.windowId = packet.getWindowId();
    }
}
