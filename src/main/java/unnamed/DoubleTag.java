/*
 * Holds one double constant-pool entry that can be read from or written to a data stream, copied
 * into another pool, and printed. The tag value 6 is written ahead of the eight value bytes. The
 * stream constructor expects that tag to have been read already.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

class DoubleTag extends ConstantPoolEntry {
    static final int typeId = 6;
    double value;

    public DoubleTag(double value, int index) {
        super(index);
        this.value = value;
    }

    public DoubleTag(DataInputStream dataInputStream, int index) throws IOException {
        super(index);
        value = dataInputStream.readDouble();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit pattern of the value into an int by XORing its high and low halves.
        long x = Double.doubleToLongBits(value);
        return ((int) (x ^ (x >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by numeric value only; the pool index plays no part in equality.
        return obj instanceof DoubleTag && ((DoubleTag) obj).value == value;
    }

    @Override
    public int getTag() {
        return 6;
    }

    @Override
    public int remap(ConstantPool src, ConstantPool dst, Map map) {
        // Adds the value to the destination pool and returns the index the destination assigns to
        // it.
        return dst.addDouble(value);
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeByte(typeId);
        dataOutputStream.writeDouble(value);
    }

    @Override
    public void print(PrintWriter printWriter) {
        printWriter.print("Double ");
        printWriter.println(value);
    }
}
