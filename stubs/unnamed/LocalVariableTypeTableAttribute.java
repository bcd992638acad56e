// Stand-in for the bytecode library's javassist.bytecode.LocalVariableTypeAttribute, as Attribute.read makes it.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class LocalVariableTypeTableAttribute extends LocalVariableTableAttribute {
    LocalVariableTypeTableAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
    }
}
