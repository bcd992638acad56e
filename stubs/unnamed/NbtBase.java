// Stand-in for the game's NBT tag base: tag ids, each tag writing and reading its own payload, the value kinds the stand-in compound and list keep, and the number tags' views.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NbtBase {
    /**
     * Deeper nesting than this is refused while reading, as the game does.
     */
    static final int MAX_DEPTH = 512;

    abstract void write(DataOutput output) throws IOException;

    abstract void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException;

    public abstract byte getId();

    public abstract NbtBase copy();

    @Override
    public boolean equals(Object other) {
        return other instanceof NbtBase && ((NbtBase) other).getId() == this.getId();
    }

    @Override
    public int hashCode() {
        return this.getId();
    }

    /**
     * The tag id of a value the stand-in compound or list keeps: a tag's own id, or that of the
     * boxed number, string or array.
     */
    static byte idOf(Object value) throws IOException {
        if (value instanceof NbtBase) return ((NbtBase) value).getId();
        if (value instanceof Byte || value instanceof Boolean) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof byte[]) return 7;
        if (value instanceof String) return 8;
        if (value instanceof int[]) return 11;
        throw new IOException("No NBT tag for a " + (value == null ? "null" : value.getClass().getName()));
    }

    /**
     * Writes a value's payload; shorts and byte arrays through their tag classes.
     */
    static void writeValue(Object value, DataOutput output) throws IOException {
        switch (idOf(value)) {
            case 1: output.writeByte(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : (Byte) value); break;
            case 2: (value instanceof Short ? new ShortTag2((Short) value) : (NbtBase) value).write(output); break;
            case 3: output.writeInt((Integer) value); break;
            case 4: output.writeLong((Long) value); break;
            case 5: output.writeFloat((Float) value); break;
            case 6: output.writeDouble((Double) value); break;
            case 7: (value instanceof byte[] ? new ByteArrayTag((byte[]) value) : (NbtBase) value).write(output); break;
            case 8: output.writeUTF((String) value); break;
            case 11:
                int[] ints = (int[]) value;
                output.writeInt(ints.length);
                for (int i : ints) output.writeInt(i);
                break;
            default: ((NbtBase) value).write(output);
        }
    }

    /**
     * Reads the payload of a tag of the given id, as the value the stand-in compound or list
     * keeps; a short and a byte array are read by their tag classes.
     */
    static Object readValue(byte id, DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        if (depth > MAX_DEPTH) {
            throw new IOException("NBT nested deeper than " + MAX_DEPTH);
        }
        switch (id) {
            case 1: sizeTracker.addBytes(8L); return input.readByte();
            case 2: ShortTag2 shortTag = new ShortTag2(); shortTag.read(input, depth, sizeTracker); return shortTag.asShort();
            case 3: sizeTracker.addBytes(32L); return input.readInt();
            case 4: sizeTracker.addBytes(64L); return input.readLong();
            case 5: sizeTracker.addBytes(32L); return input.readFloat();
            case 6: sizeTracker.addBytes(64L); return input.readDouble();
            case 7: ByteArrayTag bytes = new ByteArrayTag(); bytes.read(input, depth, sizeTracker); return bytes.getBytes();
            case 8: String text = input.readUTF(); sizeTracker.addBytes(16L * text.length()); return text;
            case 9: NBTTagList list = new NBTTagList(); list.read(input, depth, sizeTracker); return list;
            case 10: NBTTagCompound compound = new NBTTagCompound(); compound.read(input, depth, sizeTracker); return compound;
            case 11:
                int length = input.readInt();
                sizeTracker.addBytes(32L * length);
                int[] ints = new int[length];
                for (int i = 0; i < length; i++) ints[i] = input.readInt();
                return ints;
            default: throw new IOException("Unknown NBT tag id " + id);
        }
    }

    /**
     * The value as the stand-in compound and list keep it, to compare: a byte array or short
     * tag's contents, a flag as a byte.
     */
    static Object plain(Object value) {
        if (value instanceof ByteArrayTag) return ((ByteArrayTag) value).getBytes();
        if (value instanceof ShortTag2) return ((ShortTag2) value).asShort();
        if (value instanceof Boolean) return (byte) ((Boolean) value ? 1 : 0);
        return value;
    }

    /**
     * A tag that holds one number.
     */
    public abstract static class NbtPrimitive extends NbtBase {
        public abstract long asLong();

        public abstract int asInt();

        public abstract short asShort();

        public abstract byte asByte();

        public abstract double asDouble();

        public abstract float asFloat();
    }
}
