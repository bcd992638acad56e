// Stand-in for the bytecode library's attribute javassist.bytecode.StackMapTable, as Attribute.read makes it: the raw bytes only.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class StackMapTableAttribute extends Attribute {
    StackMapTableAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
    }
}
