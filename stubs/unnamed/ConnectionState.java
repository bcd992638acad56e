// Stand-in for the game's connection states (the handshake, play, status, login, with the ids the handshake asks for them by): the packet ids of each state, one table for each direction; the state of a channel is kept in its attribute.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.netty.util.AttributeKey;

public enum ConnectionState {
    HANDSHAKING(-1) {
        {
            this.toServer(HandshakePacket::new);
        }
    },
    /**
     * Ids follow the order of these calls, so C03PacketPlayer is serverbound 0 here; the game
     * gives each packet a fixed id, and its keep-alive is serverbound 0 in play.
     */
    PLAY(0) {
        {
            this.toServer(C03PacketPlayer::new);
            this.toServer(C03PacketPlayer.Position::new);
            this.toServer(C03PacketPlayer.Rotation::new);
            this.toServer(C03PacketPlayer.PositionRotation::new);
            this.toServer(ChatMessagePacket::new);
            this.toServer(ClientStatusPacket::new);
            this.toServer(PlayerDiggingPacket::new);
            this.toServer(ClickWindowPacket::new);
            this.toServer(HeldItemChangePacket::new);
            this.toServer(EntityActionPacket::new);
            this.toServer(CloseWindowRequestPacket::new);
            this.toServer(KeepAlivePacket::new);
            this.toServer(InteractPacket::new);
            this.toServer(PlayerAbilities::new);
            this.toServer(PlayerLookPacket::new);
            this.toServer(PacketHeartbeat::new);
            this.toServer(BlockItemPacket::new);
            this.toServer(BytePositionPacket::new);
            this.toServer(PluginMessagePacket::new);
            this.toClient(PacketJoinGame::new);
            this.toClient(PlayerPositionPacket::new);
            this.toClient(ChunkDataPacket::new);
            this.toClient(PlayerListItemPacket::new);
            this.toClient(PacketSpawnPlayer::new);
            this.toClient(Entity2.BasicEntity::new);
            this.toClient(Entity2.FlaggedEntity::new);
            this.toClient(Entity2.ExtendedEntity::new);
            this.toClient(PacketEntityTeleport::new);
            this.toClient(PacketEntityHeadLook::new);
            this.toClient(PacketEntityVelocity::new);
            this.toClient(PacketIntArray::new);
            this.toClient(ComponentMessage::new);
            this.toClient(PacketEntityMove::new);
            this.toClient(PacketSetSlot2::new);
            this.toClient(UpdateAttributesPacket::new);
            this.toClient(PacketHeldItem::new);
            this.toClient(PacketAnimation::new);
            this.toClient(EntityBlockPacket::new);
            this.toClient(ExplosionPacket::new);
            this.toClient(BlockEventPacket::new);
            this.toClient(EntitySpawnPacket::new);
            this.toClient(PacketHeldItemSlot::new);
            this.toClient(PacketWindowId::new);
            this.toClient(TypedFlagPacket::new);
            this.toClient(LongPairPacket::new);
            this.toClient(BlockChangePacket::new);
            this.toClient(PacketSetSlot::new);
            this.toClient(CustomPayloadPacket::new);
            this.toClient(MultiBlockChangePacket::new);
            this.toClient(PacketSpawnObject::new);
            this.toClient(WindowPacket::new);
            this.toClient(WindowItemsPacket::new);
            this.toClient(WindowPropertyPacket::new);
            this.toClient(SetExperiencePacket::new);
            this.toClient(UpdateHealthPacket::new);
            this.toClient(RespawnPacket::new);
            this.toClient(PacketSpawnExperienceOrb::new);
            this.toClient(PacketEntityMetadata::new);
        }
    },
    STATUS(1) {
        {
            this.toServer(EmptyPacket::new);
            this.toServer(KeepAlivePacket::new);
            this.toClient(DataPacket::new);
            this.toClient(ControlPacket::new);
        }
    },
    LOGIN(2) {
        {
            this.toServer(LoginStartPacket::new);
            this.toServer(EncryptionKeyPacket::new);
            this.toClient(DisconnectPacket::new);
            this.toClient(EncryptionResponsePacket::new);
            this.toClient(QueryPacket::new);
            this.toClient(UpdatePacket::new);
        }
    };

    public static final AttributeKey<ConnectionState> PROTOCOL = AttributeKey.valueOf("protocol");
    private final List<Supplier<Packet>> serverbound = new ArrayList<Supplier<Packet>>();
    private final List<Class<?>> serverboundTypes = new ArrayList<Class<?>>();
    private final List<Supplier<Packet>> clientbound = new ArrayList<Supplier<Packet>>();
    private final List<Class<?>> clientboundTypes = new ArrayList<Class<?>>();
    private final int id;

    ConnectionState(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * The state of the id a handshake asks for, or null.
     */
    public static ConnectionState getById(int id) {
        for (ConnectionState state : values()) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }

    /**
     * Makes one packet to learn its class, and does not check for a class registered twice or in
     * two states; the game refuses both and registers the class itself.
     */
    protected void toServer(Supplier<Packet> factory) {
        this.serverbound.add(factory);
        this.serverboundTypes.add(factory.get().getClass());
    }

    protected void toClient(Supplier<Packet> factory) {
        this.clientbound.add(factory);
        this.clientboundTypes.add(factory.get().getClass());
    }

    /**
     * The packet's id in this state for the direction, or null where it is not registered.
     */
    public Integer getPacketId(boolean toServer, Packet packet) {
        int id = (toServer ? this.serverboundTypes : this.clientboundTypes).indexOf(packet.getClass());
        return id < 0 ? null : id;
    }

    /**
     * A new, empty packet for the id, or null for an unknown id.
     */
    public Packet getPacket(boolean toServer, int id) {
        List<Supplier<Packet>> table = toServer ? this.serverbound : this.clientbound;
        return id >= 0 && id < table.size() ? table.get(id).get() : null;
    }
}
