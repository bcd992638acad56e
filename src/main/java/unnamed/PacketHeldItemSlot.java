/*
 * Carries an entity id and a slot number. read and write use the same order, a var-int id and then
 * one byte. processPacket casts the handler to PacketHandler and passes the packet to its visit
 * method.
 */
package unnamed;

import java.io.IOException;

public class PacketHeldItemSlot implements Packet {
    private int entityId;
    private int slot;

    public PacketHeldItemSlot() {
    }

    public PacketHeldItemSlot(int entityId, Chunk chunk) {
        this.entityId = entityId;
        this.slot = chunk.getSlot();
    }

    @Override
    public void read(PacketBuffer data) throws IOException {
        this.entityId = data.readVarInt();
        // The unsigned read yields 0 to 255.
        this.slot = data.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer data) throws IOException {
        data.writeVarInt(this.entityId);
        data.writeByte(this.slot);
    }

    public void dispatch(PacketHandler handler) {
        handler.visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getSlot() {
        return this.slot;
    }

    @Override
    public void processPacket(INetHandler handler) {
        this.dispatch((PacketHandler) handler);
    }
}
