// Stand-in for the game's packet of an entity's NBT: the stand-in's entities have none.
package unnamed;

import java.io.IOException;

public class PacketUpdateEntityTag implements Packet {
    /**
     * Ignores both arguments and carries no bytes, unlike the game's, which sends the entity id
     * and the tag.
     */
    public PacketUpdateEntityTag(int entityId, NBTTagCompound tag) {
    }

    public void read(PacketBuffer buffer) throws IOException {
    }

    public void write(PacketBuffer buffer) throws IOException {
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
