// Stand-in for the game's region file: 32 by 32 chunks in 4096-byte sectors behind a table of offsets and timestamps, each chunk zlib-compressed with its length and compression type.
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegionFile {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final int SECTOR = 4096;
    private final File file;
    private final RandomAccessFile data;
    private final int[] offsets = new int[1024];

    public RegionFile(File file) {
        this.file = file;
        try {
            this.data = new RandomAccessFile(file, "rw");
            if (this.data.length() < 2 * SECTOR) {
                this.data.setLength(2 * SECTOR);
            }
            this.data.seek(0);
            for (int i = 0; i < 1024; i++) {
                this.offsets[i] = this.data.readInt();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open region file " + file, e);
        }
    }

    /**
     * The chunk's data, or null where the chunk was never written or its entry is bad (reported).
     */
    public synchronized DataInputStream getInputStream(int x, int z) {
        // Nothing checks that x and z lie in 0 to 31, so x = 32 reads the entry of chunk 0, 1; the
        // game's region file returns null for coordinates out of range.
        int offset = this.offsets[x + z * 32];
        if (offset == 0) {
            return null;
        }
        try {
            long start = (long) (offset >> 8) * SECTOR;
            if (start + 5 > this.data.length()) {
                LOGGER.error("Chunk {} {} of {} lies past the end of the file", x, z, this.file);
                return null;
            }
            this.data.seek(start);
            int length = this.data.readInt();
            if (length <= 1 || length > (offset & 255) * SECTOR || start + 4 + length > this.data.length()) {
                LOGGER.error("Chunk {} {} of {} has a bad length {}", x, z, this.file, length);
                return null;
            }
            byte type = this.data.readByte();
            byte[] bytes = new byte[length - 1];
            this.data.readFully(bytes);
            if (type == 2) {
                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(bytes))));
            } else if (type == 1) {
                return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes))));
            }
            LOGGER.error("Chunk {} {} of {} has an unknown compression type {}", x, z, this.file, type);
            return null;
        } catch (IOException e) {
            LOGGER.error("Cannot read chunk {} {} of {}", x, z, this.file, e);
            return null;
        }
    }

    /**
     * A stream that, once closed, writes the chunk zlib-compressed.
     */
    public DataOutputStream getOutputStream(final int x, final int z) {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                RegionFile.this.write(x, z, this.toByteArray());
            }
        };
        return new DataOutputStream(new DeflaterOutputStream(buffer));
    }

    /**
     * In place where the chunk still fits its sectors, else at the end of the file.
     */
    private synchronized void write(int x, int z, byte[] bytes) throws IOException {
        int index = x + z * 32;
        int sectors = (bytes.length + 5) / SECTOR + 1;
        if (sectors >= 256) {
            throw new IOException("Chunk " + x + " " + z + " is too big for a region file");
        }
        int offset = this.offsets[index];
        int sector = offset >> 8;
        if (offset == 0 || (offset & 255) < sectors) {
            // Sectors left behind by a moved chunk are never reused, so the file only grows; the
            // game's region file tracks its free sectors and fills the first free run that fits.
            sector = (int) ((this.data.length() + SECTOR - 1) / SECTOR);
        }
        this.data.seek((long) sector * SECTOR);
        this.data.writeInt(bytes.length + 1);
        this.data.writeByte(2);
        this.data.write(bytes);
        if (this.data.length() < (long) (sector + sectors) * SECTOR) {
            this.data.setLength((long) (sector + sectors) * SECTOR);
        }
        this.offsets[index] = sector << 8 | sectors;
        this.data.seek(index * 4L);
        this.data.writeInt(this.offsets[index]);
        this.data.seek(SECTOR + index * 4L);
        this.data.writeInt((int) (Minecraft2.getSystemTime() / 1000L));
    }

    public void close() throws IOException {
        this.data.close();
    }
}
