package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class VarIntLengthEncoder extends MessageToByteEncoder {
	protected void writeLengthPrefixed(ChannelHandlerContext p_writeLengthPrefixed_1_, ByteBuf p_writeLengthPrefixed_2_,
			ByteBuf p_writeLengthPrefixed_3_) {
		int var4 = p_writeLengthPrefixed_2_.readableBytes();
		int var5 = PacketBuffer.varIntSize(var4);

		// A three-byte VarInt holds 21 bits, so payloads up to 2,097,151 bytes fit. Anything
		// larger throws.
		if (var5 > 3) {
			throw new IllegalArgumentException(
					new StringBuilder("unable to fit ").append(var4).append(" into ").append(3).toString());
		} else {
			PacketBuffer var6 = new PacketBuffer(p_writeLengthPrefixed_3_);
			var6.ensureWritable(var5 + var4);
			var6.writeVarInt(var4);
			// Copies the payload from its reader index without moving that index.
			var6.writeBytes(p_writeLengthPrefixed_2_, p_writeLengthPrefixed_2_.readerIndex(), var4);
		}
	}

	/**
	 * Casts every outbound message to ByteBuf.
	 */
	protected void encode(ChannelHandlerContext p_encode_1_, Object p_encode_2_, ByteBuf p_encode_3_) {
		this.writeLengthPrefixed(p_encode_1_, (ByteBuf) p_encode_2_, p_encode_3_);
	}
}
