// Stand-in for the game's login packet that sets the size from which packets are compressed, which ExtendedMessageHandler handles (the stand-in's server compresses nothing and sends none).
package unnamed;

import java.io.IOException;

public class UpdatePacket implements Packet {
    private int threshold;

    public UpdatePacket() {
    }

    public UpdatePacket(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.threshold = buffer.readVarInt();
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.threshold);
    }

    public void processPacket(INetHandler handler) {
        ((ExtendedMessageHandler) handler).handle(this);
    }
}
