// Stand-in for the bytecode library's attribute javassist.bytecode.LineNumberTableAttribute, as Attribute.read makes it: the raw bytes only.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Only the raw bytes are kept, while javassist's class also decodes the table through methods such
 * as tableLength and lineNumber.
 */
public class LineNumberTableAttribute extends Attribute {
    LineNumberTableAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
    }
}
