/*
 * Holds one 16-bit value as a tag with id 2, written and read as a big-endian short through
 * DataOutput and DataInput, and converts it to the other numeric types.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag2 extends NbtBase.NbtPrimitive
{
    private short data;

    public ShortTag2()
    {
    }

    public ShortTag2(short data)
    {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeShort(this.data);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException
    {
        // Adds 16 to the size tracker before reading the two-byte value.
        sizeTracker.addBytes(16L);
        this.data = input.readShort();
    }

    @Override
    public byte getId()
    {
        return (byte)2;
    }

    @Override
    public String toString()
    {
        // Appends an s suffix, so 300 prints as 300s.
        return this.data + "s";
    }

    @Override
    public NbtBase copy()
    {
        return new ShortTag2(this.data);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (super.equals(obj))
        {
            ShortTag2 other = (ShortTag2)obj;
            return this.data == other.data;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // XORs the sign-extended value into the base hash, so -1 flips all 32 bits.
        return super.hashCode() ^ this.data;
    }

    @Override
    public long asLong()
    {
        return (long)this.data;
    }

    @Override
    public int asInt()
    {
        return this.data;
    }

    @Override
    public short asShort()
    {
        return this.data;
    }

    @Override
    public byte asByte()
    {
        // Keeps only the low 8 bits, so 300 (0x12C) gives 44.
        return (byte)(this.data & 255);
    }

    @Override
    public double asDouble()
    {
        return (double)this.data;
    }

    @Override
    public float asFloat()
    {
        return (float)this.data;
    }
}
