// Stand-in for the game's held slot change packet.
package unnamed;

import java.io.IOException;

public class HeldItemChangePacket implements Packet {
    private int slotId;

    public HeldItemChangePacket() {
    }

    public HeldItemChangePacket(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return this.slotId;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeShort(this.slotId);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.slotId = buffer.readShort();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
