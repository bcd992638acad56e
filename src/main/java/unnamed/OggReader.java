/*
 * Decodes a whole Ogg stream into an OggData holding raw sample bytes, channel count and rate.
 * Values are read one at a time until atEnd and collected in a byte array stream. The bytes are
 * then copied into a direct ByteBuffer.
 */
package unnamed;

import org.newdawn.slick.openal.OggData;
import org.newdawn.slick.openal.OggInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class OggReader {
    private int bufferSize;
    private byte[] buffer;
    
    public OggReader() {
        bufferSize = 16384;
        buffer = new byte[bufferSize];
    }

    public OggData readOgg(InputStream in) throws IOException {
        if (in == null)
            throw new IOException("Failed to read OGG, source does not exist?");

        ByteArrayOutputStream dataout = new ByteArrayOutputStream();
        OggInputStream oggInput = new OggInputStream(in);

        boolean done = false;
        while (!oggInput.atEnd())
        {
            int read = oggInput.read();
            dataout.write(read);
        }

        OggData ogg = new OggData();
        ogg.channels = oggInput.getChannels();
        ogg.rate = oggInput.getRate();
        byte[] data = dataout.toByteArray();
        ogg.data = ByteBuffer.allocateDirect(data.length);
        ogg.data.put(data);
        // The rewind sets the position back to 0 after the put, so readers see the data from the
        // start.
        ogg.data.rewind();
        return ogg;
    }
}
