// Stand-in for the game's packet that opens a container window: its id, its type (the screen's name), its title and its number of slots; the client builds its own container for it.
package unnamed;

import java.io.IOException;

public class WindowPacket implements Packet {
    private int windowId;
    private String type;
    private String title;
    private int slotCount;

    public WindowPacket() {
    }

    public WindowPacket(int windowId, String type, String title, int slotCount) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
        this.slotCount = slotCount;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public int getSlotCount() {
        return this.slotCount;
    }

    public void write(PacketBuffer buffer) throws IOException {
        // The title goes out as a plain string, and nothing follows the slot count; the game's
        // packet sends a chat component and, for a horse's window, an entity id.
        buffer.writeByte(this.windowId);
        buffer.writeString(this.type);
        buffer.writeString(this.title);
        buffer.writeByte(this.slotCount);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
        this.type = buffer.readString(32);
        this.title = buffer.readString(32767);
        this.slotCount = buffer.readUnsignedByte();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
