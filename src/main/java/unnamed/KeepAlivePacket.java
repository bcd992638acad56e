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
    public void readPacketData(PacketBuffer data) throws IOException {
        this.keepAliveId = data.readLong();
    }

    @Override
    public void writePacketData(PacketBuffer data) throws IOException {
        data.writeLong(this.keepAliveId);
    }

    public void handle(ItemEventListener listener) {
        listener.onItemEventA(this);
    }

    public long getKeepAliveId() {
        return this.keepAliveId;
    }

    @Override
    public void processPacket(INetHandler handler) {
        handle((ItemEventListener) handler);
    }
}
