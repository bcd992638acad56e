// Stand-in for the bytecode library's constant-pool entry base (javassist.bytecode.ConstInfo, not public there).
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

abstract class ConstantPoolEntry {
    int index;

    ConstantPoolEntry(int index) {
        this.index = index;
    }

    public abstract int getTag();

    public abstract int remap(ConstantPool src, ConstantPool dest, Map map);

    public abstract void write(DataOutputStream out) throws IOException;

    public abstract void print(PrintWriter out);
}
