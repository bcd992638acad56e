// Stand-in for the game's packet of one property of a window (a furnace's progress, an enchanting table's offers): the window's id, the property's and its value.
package unnamed;

import java.io.IOException;

public class WindowPropertyPacket implements Packet {
    private int windowId;
    private int property;
    private int value;

    public WindowPropertyPacket() {
    }

    public WindowPropertyPacket(int windowId, int property, int value) {
        this.windowId = windowId;
        this.property = property;
        this.value = value;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getProperty() {
        return this.property;
    }

    public int getValue() {
        return this.value;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.property);
        // The value is a four-byte int here; the game's packet sends it as a short.
        buffer.writeInt(this.value);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
        this.property = buffer.readShort();
        this.value = buffer.readInt();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
