// Stand-in for the bytecode library's member-reference entry (javassist.bytecode.MemberrefInfo, not public there); copies hand on to ConstPool.copy.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

abstract class MemberRef extends ConstantPoolEntry {
    int classIndex;
    int nameAndTypeIndex;

    MemberRef(int classIndex, int nameAndTypeIndex, int index) {
        super(index);
        this.classIndex = classIndex;
        this.nameAndTypeIndex = nameAndTypeIndex;
    }

    MemberRef(DataInputStream in, int index) throws IOException {
        this(in.readUnsignedShort(), in.readUnsignedShort(), index);
    }

    public abstract String getTagName();

    protected abstract int copyTo(ConstantPool dest, int classIndex, int nameAndTypeIndex);

    @Override
    public int remap(ConstantPool src, ConstantPool dest, Map map) {
        return copyTo(dest, src.copy(classIndex, dest, map), src.copy(nameAndTypeIndex, dest, map));
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeByte(getTag());
        out.writeShort(classIndex);
        out.writeShort(nameAndTypeIndex);
    }

    @Override
    public void print(PrintWriter out) {
        out.println(getTagName() + " #" + classIndex + ", name&type #" + nameAndTypeIndex);
    }
}
