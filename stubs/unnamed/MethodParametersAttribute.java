// Stand-in for the bytecode library's attribute javassist.bytecode.MethodParametersAttribute, as Attribute.read makes it: the raw bytes only.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class MethodParametersAttribute extends Attribute {
    /**
     * Javassist's class adds accessors for each parameter's name and access flags.
     */
    MethodParametersAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
    }
}
