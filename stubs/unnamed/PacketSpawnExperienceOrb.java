// Stand-in for the game's packet that spawns an experience orb: nothing here sends it.
package unnamed;

import java.io.IOException;

public class PacketSpawnExperienceOrb implements Packet {
    public PacketSpawnExperienceOrb(ExperienceOrb orb) {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
