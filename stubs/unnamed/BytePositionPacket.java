// Stand-in for the game's enchant-item packet.
package unnamed;

import java.io.IOException;

public class BytePositionPacket implements Packet {
    private int windowId;
    private int button;

    public BytePositionPacket() {
    }

    public BytePositionPacket(int windowId, int button) {
        this.windowId = windowId;
        this.button = button;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getButton() {
        return this.button;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeByte(this.button);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readByte();
        this.button = buffer.readByte();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
