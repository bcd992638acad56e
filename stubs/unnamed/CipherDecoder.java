// Stand-in for the game's decrypting stage, the reading side of CipherEncoder: deciphers the bytes that arrive before the frames are split.
package unnamed;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

public class CipherDecoder extends MessageToMessageDecoder<ByteBuf> {
    private final CipherStream cipherStream;

    public CipherDecoder(Cipher cipher) {
        this.cipherStream = new CipherStream(cipher);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws ShortBufferException {
        ByteBuf plain = ctx.alloc().heapBuffer(in.readableBytes());
        this.cipherStream.transform(in, plain);
        out.add(plain);
    }
}
