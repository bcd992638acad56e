// Stand-in for the game's respawn packet: the server tells its client that the player is back (the game's also names the dimension, difficulty, game type and world type; nothing here reads them).
package unnamed;

import java.io.IOException;

public class RespawnPacket implements Packet {
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
