// Stand-in for the game's packet encoder: writes a packet's id in the channel's state as a VarInt, then the packet, through PacketBuffer.
package unnamed;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class PacketEncoder extends MessageToByteEncoder<Packet> {
    private final boolean toServer;

    public PacketEncoder(boolean toServer) {
        this.toServer = toServer;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Packet packet, ByteBuf out) throws IOException {
        Integer id = ctx.channel().attr(ConnectionState.PROTOCOL).get().getPacketId(this.toServer, packet);
        if (id == null) {
            throw new IOException("Can't serialize unregistered packet " + packet.getClass().getSimpleName());
        }
        PacketBuffer buffer = new PacketBuffer(out);
        buffer.writeVarInt(id);
        packet.write(buffer);
    }
}
