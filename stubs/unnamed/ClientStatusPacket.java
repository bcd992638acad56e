// Stand-in for the game's client status request.
package unnamed;

import java.io.IOException;

public class ClientStatusPacket implements Packet {
    private State status;

    public ClientStatusPacket() {
    }

    public ClientStatusPacket(State status) {
        this.status = status;
    }

    public State getStatus() {
        return this.status;
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeEnumValue(this.status);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.status = buffer.readEnumValue(State.class);
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }

    public enum State {
        PERFORM_RESPAWN,
        REQUEST_STATS,
        OPEN_INVENTORY_ACHIEVEMENT
    }
}
