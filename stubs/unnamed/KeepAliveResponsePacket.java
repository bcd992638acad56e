// Stand-in for the game's pong: the id of the ping it answers.
package unnamed;

import java.io.IOException;

public class KeepAliveResponsePacket implements Packet {
    private long id;

    public KeepAliveResponsePacket() {
    }

    public KeepAliveResponsePacket(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.id = buffer.readLong();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeLong(this.id);
    }

    /**
     * No client screen pings here: the reply stays with the connection.
     */
    public void processPacket(INetHandler handler) {
    }
}
