// Stand-in for the game's status reply, which MessageHandler handles: the server's status as JSON (description, players, version).
package unnamed;

import java.io.IOException;

public class DataPacket implements Packet {
    private String status;

    public DataPacket() {
    }

    public DataPacket(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.status = buffer.readString(32767);
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.status);
    }

    public void processPacket(INetHandler handler) {
        ((MessageHandler) handler).handle(this);
    }
}
