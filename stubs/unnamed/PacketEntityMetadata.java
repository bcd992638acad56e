// Stand-in for the game's packet of an entity's watched data: all its values or those changed since the last one.
package unnamed;

import java.io.IOException;
import java.util.List;

public class PacketEntityMetadata implements Packet {
    private int entityId;
    private List<Object> entries;

    public PacketEntityMetadata() {
    }

    public PacketEntityMetadata(int entityId, EntityDataList data, boolean all) {
        this.entityId = entityId;
        this.entries = all ? data.getAllEntries() : data.getChanged();
    }

    public int getEntityId() {
        return this.entityId;
    }

    public List<Object> getEntries() {
        return this.entries;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.entries = EntityDataList.readEntries(buffer);
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        EntityDataList.writeEntries(this.entries, buffer);
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
