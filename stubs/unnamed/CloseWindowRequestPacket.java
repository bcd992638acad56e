// Stand-in for the game's request to close a container window.
package unnamed;

import java.io.IOException;

public class CloseWindowRequestPacket implements Packet {
    private int windowId;

    public CloseWindowRequestPacket() {
    }

    public CloseWindowRequestPacket(int windowId) {
        this.windowId = windowId;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readByte();
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
