// Stand-in for the game's packet decoder: reads a frame's VarInt packet id in the channel's state, makes that packet and lets it read the rest through PacketBuffer.
package unnamed;

import java.io.IOException;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

public class PacketDecoder extends ByteToMessageDecoder {
    private final boolean toServer;

    public PacketDecoder(boolean toServer) {
        this.toServer = toServer;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws IOException {
        if (in.readableBytes() == 0 || !ctx.channel().isOpen()) {
            // What is left of a frame after an error is dropped with the channel.
            in.skipBytes(in.readableBytes());
            return;
        }
        PacketBuffer buffer = new PacketBuffer(in);
        int id = buffer.readVarInt();
        Packet packet = ctx.channel().attr(ConnectionState.PROTOCOL).get().getPacket(this.toServer, id);
        if (packet == null) {
            throw new IOException("Bad packet id " + id);
        }
        packet.read(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IOException("Packet " + packet.getClass().getSimpleName() + " was larger than expected, found " + buffer.readableBytes() + " bytes extra");
        }
        out.add(packet);
    }
}
