// Stand-in for the game's spectate request.
package unnamed;

import java.io.IOException;

public class SpectatePacket implements Packet {
    private java.util.UUID id;

    public SpectatePacket() {
    }

    public SpectatePacket(java.util.UUID id) {
        this.id = id;
    }

    public java.util.UUID getId() {
        return this.id;
    }

    /**
     * Empty here, as is read, so the id is never sent or read back, unlike the game's packet.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
