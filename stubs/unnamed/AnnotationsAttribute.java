// Stand-in for the bytecode library's attribute javassist.bytecode.AnnotationsAttribute, as Attribute.read makes it: the raw bytes only.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class AnnotationsAttribute extends Attribute {
    AnnotationsAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
    }
}
