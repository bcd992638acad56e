// Stand-in for the game's packet of all the stacks of a window (0 the player's own), slot by slot.
package unnamed;

import java.io.IOException;
import java.util.List;

public class WindowItemsPacket implements Packet {
    private int windowId;
    private ItemStack[] stacks;

    public WindowItemsPacket() {
    }

    public WindowItemsPacket(int windowId, List<ItemStack> stacks) {
        this.windowId = windowId;
        this.stacks = new ItemStack[stacks.size()];
        for (int i = 0; i < this.stacks.length; i++) {
            this.stacks[i] = stacks.get(i) == null ? null : stacks.get(i).copy();
        }
    }

    public int getWindowId() {
        return this.windowId;
    }

    public ItemStack[] getStacks() {
        return this.stacks;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.stacks.length);
        for (ItemStack stack : this.stacks) {
            buffer.writeItemStack(stack);
        }
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
        this.stacks = new ItemStack[buffer.readShort()];
        for (int i = 0; i < this.stacks.length; i++) {
            this.stacks[i] = buffer.readItemStack();
        }
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
