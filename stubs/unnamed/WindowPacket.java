// Stand-in for the game's packet that opens a container window: its id, and the inventory shown in it (on the wire, the position of the block entity that holds it).
package unnamed;

import java.io.IOException;

public class WindowPacket implements Packet {
    private int windowId;
    private ContainerInventory inventory;

    public WindowPacket() {
    }

    public WindowPacket(int windowId, ContainerInventory inventory) {
        this.windowId = windowId;
        this.inventory = inventory;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public ContainerInventory getInventory() {
        return this.inventory;
    }

    /**
     * On the wire a block entity's window is its position: the client shows its own copy of the
     * block entity there, whose slots the server then sends.
     */
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeBlockPos(((TileEntity) this.inventory).pos);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
        this.inventory = (ContainerInventory) Minecraft2.world.getTileEntity(buffer.readBlockPos());
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
