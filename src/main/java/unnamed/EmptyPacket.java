package unnamed;

import java.io.IOException;

public class EmptyPacket implements Packet {

    @Override
    public void readPacketData(PacketBuffer data) throws IOException {

    }
    
    @Override
    public void writePacketData(PacketBuffer data) throws IOException {

    }

    public void handle(ItemEventListener listener) {
        listener.onItemEventB(this);
    }

    @Override
    public void processPacket(INetHandler handler) {
        handle((ItemEventListener) handler);
    }
    
}
