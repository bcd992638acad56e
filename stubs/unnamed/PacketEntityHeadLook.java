// Stand-in for the game's packet of an entity's head rotation (1/256 of a turn).
package unnamed;

import java.io.IOException;

public class PacketEntityHeadLook implements Packet {
    private int entityId;
    private byte yaw;

    public PacketEntityHeadLook() {
    }

    public PacketEntityHeadLook(Entity entity, byte yaw) {
        this.entityId = entity.getEntityId();
        this.yaw = yaw;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public byte getYaw() {
        return this.yaw;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.yaw = buffer.readByte();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeByte(this.yaw);
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
