// Stand-in for the game's packet that seats an entity on another or leashes it: nothing here rides or leashes.
package unnamed;

import java.io.IOException;

/**
 * Ignores its arguments and reads and writes nothing, unlike the game's, which carries both entity
 * ids and the leash flag.
 */
public class PacketEntityAttach implements Packet {
    public PacketEntityAttach(int leash, Entity entity, Entity vehicle) {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
