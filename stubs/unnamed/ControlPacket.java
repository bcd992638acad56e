// Stand-in for the game's pong of the status state, which MessageHandler handles: the id of the ping it answers.
package unnamed;

import java.io.IOException;

public class ControlPacket implements Packet {
    private long id;

    public ControlPacket() {
    }

    public ControlPacket(long id) {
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

    public void processPacket(INetHandler handler) {
        ((MessageHandler) handler).handle(this);
    }
}
