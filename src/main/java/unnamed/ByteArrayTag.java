/*
 * Holds a byte array as a tag, serialized as a 4-byte length followed by the raw bytes. Reading
 * mirrors writing and reports the size to a tracker before it allocates.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends NbtBase
{
	private byte[] bytes;

	/**
	 * Leaves bytes null, so read must run before write, toString or copy.
	 */
	ByteArrayTag()
	{
	}

	public ByteArrayTag(byte[] bytes)
	{
		this.bytes = bytes;
	}

	@Override
	void write(DataOutput dataOutput) throws IOException
	{
		dataOutput.writeInt(this.bytes.length);
		dataOutput.write(this.bytes);
	}

	@Override
	void read(DataInput dataInput, int depth, NbtSizeTracker sizeTracker) throws IOException
	{
		int size = dataInput.readInt();
		// The size is charged before allocation, so a length of 1000 adds 8000. A negative length
		// makes the allocation below throw.
		sizeTracker.addBytes(8 * size);
		this.bytes = new byte[size];
		dataInput.readFully(this.bytes);
	}

	@Override
	public byte getId()
	{
		return (byte) 7;
	}

	public String toString()
	{
		return "[" + this.bytes.length + " bytes]";
	}

	/**
	 * Creates a clone of the tag.
	 */
	@Override
	public NbtBase copy()
	{
		byte[] abyte = new byte[this.bytes.length];
		System.arraycopy(this.bytes, 0, abyte, 0, this.bytes.length);
		return new ByteArrayTag(abyte);
	}

	public boolean equals(Object other)
	{
		return super.equals(other) ? Arrays.equals(this.bytes, ((ByteArrayTag) other).bytes) : false;
	}

	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.bytes);
	}

	public byte[] getBytes()
	{
		// Returns the live array, not a copy, so changes to it show up in this tag.
		return this.bytes;
	}
}
