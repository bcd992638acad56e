// Stand-in for the game's packet that spawns a painting: nothing here sends it.
package unnamed;

import java.io.IOException;

public class PacketSpawnPainting implements Packet {
    /**
     * Ignores the painting and carries no bytes, unlike the game's, which sends its id, title,
     * position and facing.
     */
    public PacketSpawnPainting(EntityPainting painting) {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
