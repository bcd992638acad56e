// Stand-in for the game's NBT float tag: one float, written as its four bytes.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Equality is inherited by id alone, so two floats of different value compare equal, unlike the
 * game's tag.
 */
public class NBTTagFloat extends NbtBase {
    private float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeFloat(this.data);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        sizeTracker.addBytes(32L);
        this.data = input.readFloat();
    }

    @Override
    public byte getId() {
        return 5;
    }

    @Override
    public NBTTagFloat copy() {
        return new NBTTagFloat(this.data);
    }

    float getFloat() {
        return this.data;
    }
}
