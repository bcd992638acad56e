/*
 * The constant-pool entry for interface method references, tag 11.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

class InterfaceMethodRef extends MemberRef {
    static final int TAG = 11;

    public InterfaceMethodRef(int cindex, int ntindex, int thisIndex) {
        super(cindex, ntindex, thisIndex);
    }

    public InterfaceMethodRef(DataInputStream in, int thisIndex) throws IOException {
        super(in, thisIndex);
    }

    @Override
    public int getTag() {
        return TAG;
    }

    @Override
    public String getTagName() {
        return "Interface";
    }

    @Override
    protected int copyTo(ConstantPool dest, int cindex, int ntindex) {
        // Adds an equivalent entry to dest using the given class and name-and-type indices, and
        // returns the new index.
        return dest.addInterfaceMethodrefInfo(cindex, ntindex);
    }
}
