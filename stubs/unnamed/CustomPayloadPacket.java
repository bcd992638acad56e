// Stand-in for the game's plugin-channel packet to the client: a channel name and its bytes (the server sends a villager's offers on "trades").
package unnamed;

import java.io.IOException;

import io.netty.buffer.Unpooled;

public class CustomPayloadPacket implements Packet {
    private String channel;
    private byte[] data;

    public CustomPayloadPacket() {
    }

    public CustomPayloadPacket(String channel, PacketBuffer data) {
        this.channel = channel;
        this.data = new byte[data.readableBytes()];
        data.readBytes(this.data.length).readBytes(this.data);
    }

    public String getChannelName() {
        return this.channel;
    }

    public PacketBuffer getBufferData() {
        return new PacketBuffer(Unpooled.wrappedBuffer(this.data));
    }

    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.channel);
        // A length prefix and no size cap; the game's packet takes the remaining bytes, up to
        // 1,048,576.
        buffer.writeVarInt(this.data.length);
        buffer.writeBytes(this.data);
    }

    public void read(PacketBuffer buffer) throws IOException {
        this.channel = buffer.readString(20);
        this.data = new byte[buffer.readVarInt()];
        buffer.readBytes(this.data.length).readBytes(this.data);
    }

    public void processPacket(INetHandler handler) {
        ((PacketHandler) handler).visit(this);
    }
}
