/*
 * Carries a channel name and a raw byte payload that is capped at 32767 bytes. On read, every byte
 * after the channel string becomes the payload. Processing passes the packet to a PacketHandler2
 * visitor.
 */
package unnamed;

import java.io.IOException;

public class PluginMessagePacket implements Packet {
    private String channel;
    private PacketBuffer payload;

    public PluginMessagePacket() {
    }

    public PluginMessagePacket(String channel, PacketBuffer payload) {
        this.channel = channel;
        this.payload = payload;

        // The cap is checked against writerIndex, which is the number of bytes written into the
        // payload. The check runs after the fields have already been assigned.
        if (payload.writerIndex() > 32767) {
            throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The channel string is read with a length limit of 20, and all bytes left in the buffer
        // then become the payload.
        this.channel = buf.readString(20);
        int j = buf.readableBytes();

        if (j >= 0 && j <= 32767) {
            this.payload = new PacketBuffer(buf.readBytes(j));
        } else {
            throw new IOException("Payload may not be larger than 32767 bytes");
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.channel);
        buf.writeBytes(this.payload);
    }

    public void handle(final PacketHandler2 handler) {
        handler.visit(this);
    }

    public String getChannel() {
        return this.channel;
    }

    public PacketBuffer getPayload() {
        return this.payload;
    }

    @Override
    public void processPacket( INetHandler handler) {
        // A handler that is not a PacketHandler2 fails here with a ClassCastException.
        this.handle((PacketHandler2) handler);
    }
}
