// Stand-in for the game's NBT stream helpers: a root compound (tag id, empty name, payload) to and from a stream, gzip-compressed for files such as level.dat.
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static NBTTagCompound readCompressed(InputStream input) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(input)))) {
            return read(data, NbtSizeTracker.INFINITE);
        }
    }

    public static void writeCompressed(NBTTagCompound compound, OutputStream output) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(output)))) {
            write(compound, data);
        }
    }

    /**
     * The root tag must be a compound.
     */
    public static NBTTagCompound read(DataInput input, NbtSizeTracker sizeTracker) throws IOException {
        byte id = input.readByte();
        if (id != 10) {
            throw new IOException("Root tag must be a compound, not tag id " + id);
        }
        input.readUTF();
        NBTTagCompound compound = new NBTTagCompound();
        compound.read(input, 0, sizeTracker);
        return compound;
    }

    public static void write(NBTTagCompound compound, DataOutput output) throws IOException {
        output.writeByte(compound.getId());
        output.writeUTF("");
        compound.write(output);
    }
}
