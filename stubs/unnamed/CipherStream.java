// Stand-in for the game's cipher helper of CipherEncoder and CipherDecoder: runs the bytes of a buffer through the cipher into another.
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

import io.netty.buffer.ByteBuf;

public class CipherStream {
    private final Cipher cipher;

    public CipherStream(Cipher cipher) {
        this.cipher = cipher;
    }

    public void transform(ByteBuf in, ByteBuf out) throws ShortBufferException {
        byte[] input = new byte[in.readableBytes()];
        in.readBytes(input);
        byte[] output = new byte[this.cipher.getOutputSize(input.length)];
        int length = this.cipher.update(input, 0, input.length, output);
        out.writeBytes(output, 0, length);
    }
}
