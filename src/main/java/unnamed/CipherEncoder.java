/*
 * Netty outbound encoder that runs each outgoing ByteBuf through one CipherStream built once per
 * encoder, so whatever state the stream and its cipher hold carries over from one message to the
 * next.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public class CipherEncoder extends MessageToByteEncoder
{
    private final CipherStream cipherStream;

    public CipherEncoder(Cipher cipher)
    {
        this.cipherStream = new CipherStream(cipher);
    }

    protected void encodeBytes(ChannelHandlerContext ctx, ByteBuf in, ByteBuf out) throws ShortBufferException
    {
        this.cipherStream.transform(in, out);
    }

    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws ShortBufferException
    {
        // Any message that is not a ByteBuf fails this cast with ClassCastException.
        this.encodeBytes(ctx, (ByteBuf)msg, out);
    }
}
