// Stand-in for the game's resource pack status.
package unnamed;

import java.io.IOException;

public class ResourcePackStatusPacket implements Packet {
    private String hash;

    public ResourcePackStatusPacket() {
    }

    public ResourcePackStatusPacket(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return this.hash;
    }

    /**
     * Writes and reads nothing, while the game's sends the hash along with the pack's status.
     */
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler2) handler).visit(this);
    }
}
