/*
 * A packet with no payload: read and write do nothing, and processing forwards it to
 * handleServerQuery.
 */
package unnamed;

import java.io.IOException;

public class EmptyPacket implements Packet {

    @Override
    public void read(PacketBuffer data) throws IOException {

    }
    
    @Override
    public void write(PacketBuffer data) throws IOException {

    }

    public void handle(ItemEventListener listener) {
        listener.handleServerQuery(this);
    }

    @Override
    public void processPacket(INetHandler handler) {
        // The handler must be an ItemEventListener; otherwise the cast throws ClassCastException.
        handle((ItemEventListener) handler);
    }
    
}
