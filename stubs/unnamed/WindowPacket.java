// Stand-in for the game's packet that opens a container window: its id, and the inventory shown in it (standing in for the server's slot contents), or for a block without an inventory (crafting and enchanting table) the window's type.
package unnamed;

import java.io.IOException;

public class WindowPacket implements Packet {
    private final int windowId;
    private final ContainerInventory inventory;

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

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }

    private TileEntityProvider blockWindow;

    public WindowPacket(int windowId, TileEntityProvider blockWindow) {
        this(windowId, (ContainerInventory) null);
        this.blockWindow = blockWindow;
    }

    public TileEntityProvider getBlockWindow() {
        return this.blockWindow;
    }
}
