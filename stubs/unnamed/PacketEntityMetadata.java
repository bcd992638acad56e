// Stand-in for the game's packet of an entity's watched data: the stand-in watches none, so nothing here sends it.
package unnamed;

import java.io.IOException;

public class PacketEntityMetadata implements Packet {
    public PacketEntityMetadata(int entityId, EntityDataList data, boolean all) {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
