// Stand-in for the game's status reply: the server's status as JSON (description, players, version).
package unnamed;

import java.io.IOException;

public class ServerInfoPacket implements Packet {
    private String status;

    public ServerInfoPacket() {
    }

    public ServerInfoPacket(String status) {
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

    /**
     * No client screen asks for the status here: the reply stays with the connection.
     */
    public void processPacket(INetHandler handler) {
    }
}
