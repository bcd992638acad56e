// Stand-in for the game's NBT list tag: tags (or the values NbtBase writes) of one type in order, written to and read from the game's binary form.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NBTTagList extends NbtBase {
    private final List<Object> tags = new ArrayList<Object>();

    public void appendTag(NBTTagCompound tag) {
        this.tags.add(tag);
    }

    public int tagCount() {
        return this.tags.size();
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        return (NBTTagCompound) this.tags.get(index);
    }

    /**
     * Appends a tag or a value NbtBase writes (a boxed number, a string, an array).
     */
    public void appendTag(Object tag) {
        this.tags.add(tag);
    }

    public double getDoubleAt(int index) {
        return ((Number) this.tags.get(index)).doubleValue();
    }

    public float getFloatAt(int index) {
        return ((Number) this.tags.get(index)).floatValue();
    }

    /**
     * The element type's id (0 for an empty list), the count, then each element's payload.
     */
    @Override
    void write(DataOutput output) throws IOException {
        byte type = this.tags.isEmpty() ? 0 : NbtBase.idOf(this.tags.get(0));
        output.writeByte(type);
        output.writeInt(this.tags.size());
        for (Object tag : this.tags) {
            if (NbtBase.idOf(tag) != type) {
                throw new IOException("NBT list of type " + type + " holds a tag of type " + NbtBase.idOf(tag));
            }
            NbtBase.writeValue(tag, output);
        }
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        this.tags.clear();
        sizeTracker.addBytes(64L);
        byte type = input.readByte();
        int count = input.readInt();
        if (type == 0 && count > 0) {
            throw new IOException("NBT list of " + count + " end tags");
        }
        for (int i = 0; i < count; i++) {
            this.tags.add(NbtBase.readValue(type, input, depth + 1, sizeTracker));
        }
    }

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        for (Object tag : this.tags) {
            copy.tags.add(NBTTagCompound.copyValue(tag));
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other) || this.tags.size() != ((NBTTagList) other).tags.size()) {
            return false;
        }
        for (int i = 0; i < this.tags.size(); i++) {
            if (!Objects.deepEquals(NbtBase.plain(this.tags.get(i)), NbtBase.plain(((NBTTagList) other).tags.get(i)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.size();
    }

    /**
     * A list of strings (a book's pages).
     */
    public void appendString(String value) {
        this.tags.add(value);
    }

    public String getStringTagAt(int index) {
        Object value = index >= 0 && index < this.tags.size() ? this.tags.get(index) : null;
        return value instanceof String ? (String) value : "";
    }
}
