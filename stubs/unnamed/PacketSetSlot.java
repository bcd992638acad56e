// Stand-in for the game's set-slot packet: a window's id (0 the player's own), a slot in it and the stack now there.
package unnamed;

import java.io.IOException;

public class PacketSetSlot implements Packet {
    private int windowId;
    private int slot;
    private ItemStack stack;

    public PacketSetSlot() {
    }

    public PacketSetSlot(int windowId, int slot, ItemStack stack) {
        this.windowId = windowId;
        this.slot = slot;
        this.stack = stack == null ? null : stack.copy();
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getSlot() {
        return this.slot;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.slot);
        buffer.writeItemStack(this.stack);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readByte();
        this.slot = buffer.readShort();
        this.stack = buffer.readItemStack();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
