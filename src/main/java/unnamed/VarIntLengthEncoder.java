/*
 * Netty encoder that writes each outgoing ByteBuf as a VarInt length followed by its readable
 * bytes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class VarIntLengthEncoder extends MessageToByteEncoder {
	protected void writeLengthPrefixed(ChannelHandlerContext context, ByteBuf payload,
			ByteBuf out) {
		int length = payload.readableBytes();
		int lengthSize = PacketBuffer.varIntSize(length);

		// With 7 data bits per VarInt byte, three bytes cover lengths up to 2097151; longer
		// payloads are rejected.
		if (lengthSize > 3) {
			throw new IllegalArgumentException(
					new StringBuilder("unable to fit ").append(length).append(" into ").append(3).toString());
		} else {
			PacketBuffer buffer = new PacketBuffer(out);
			buffer.ensureWritable(lengthSize + length);
			buffer.writeVarInt(length);
			// Copies by absolute index, so the payload's reader index is not advanced by this
			// call.
			buffer.writeBytes(payload, payload.readerIndex(), length);
		}
	}

	protected void encode(ChannelHandlerContext context, Object message, ByteBuf out) {
		this.writeLengthPrefixed(context, (ByteBuf) message, out);
	}
}
