// Stand-in for the game's creative inventory packet.
package unnamed;

import java.io.IOException;

public class CreativeInventoryActionPacket implements Packet {
    private int slotId;
    private ItemStack stack;

    public CreativeInventoryActionPacket() {
    }

    public CreativeInventoryActionPacket(int slotId, ItemStack stack) {
        this.slotId = slotId;
        this.stack = stack;
    }

    public int getSlotId() {
        return this.slotId;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    /**
     * Sends nothing; the game's packet writes the slot and stack.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
