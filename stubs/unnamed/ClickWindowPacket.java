// Stand-in for the game's container click packet.
package unnamed;

import java.io.IOException;

public class ClickWindowPacket implements Packet {
    private int windowId;
    private int slotId;
    private int usedButton;
    private int mode;
    private ItemStack clickedItem;
    private short actionNumber;

    public ClickWindowPacket() {
    }

    public ClickWindowPacket(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem, short actionNumber) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.usedButton = usedButton;
        this.mode = mode;
        this.clickedItem = clickedItem;
        this.actionNumber = actionNumber;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getSlotId() {
        return this.slotId;
    }

    public int getUsedButton() {
        return this.usedButton;
    }

    public int getMode() {
        return this.mode;
    }

    public ItemStack getClickedItem() {
        return this.clickedItem;
    }

    public short getActionNumber() {
        return this.actionNumber;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.slotId);
        buffer.writeByte(this.usedButton);
        buffer.writeShort(this.actionNumber);
        buffer.writeByte(this.mode);
        buffer.writeItemStack(this.clickedItem);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readByte();
        this.slotId = buffer.readShort();
        this.usedButton = buffer.readByte();
        this.actionNumber = buffer.readShort();
        this.mode = buffer.readByte();
        this.clickedItem = buffer.readItemStack();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
