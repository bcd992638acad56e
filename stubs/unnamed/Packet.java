// Stand-in for the game's packet interface.
package unnamed;

import java.io.IOException;

public interface Packet {
    void write(PacketBuffer buffer) throws IOException;

    void read(PacketBuffer buffer) throws IOException;

    void processPacket(INetHandler handler);
}
