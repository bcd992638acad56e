/*
 * A packet carrying a single long keep-alive id, written and read as one long.
 */
package unnamed;

import java.io.IOException;

public class KeepAlivePacket implements Packet {

    private long keepAliveId;

    public KeepAlivePacket() {
    }

    public KeepAlivePacket(long id) {
        this.keepAliveId = id;
    }

    @Override
    public void read(PacketBuffer data) throws IOException {
        this.keepAliveId = data.readLong();
    }

    @Override
    public void write(PacketBuffer data) throws IOException {
        data.writeLong(this.keepAliveId);
    }

    public void handle(PacketHandler2 listener) {
        listener.visit(this);
    }

    public long getKeepAliveId() {
        return this.keepAliveId;
    }

    @Override
    public void processPacket(INetHandler handler) {
        // ItemEventListener handlers receive the packet through handlePing; any other handler must
        // be a PacketHandler2, or the cast throws.
        if (handler instanceof ItemEventListener) {
            ((ItemEventListener) handler).handlePing(this);
        } else {
            handle((PacketHandler2) handler);
        }
    }
}
