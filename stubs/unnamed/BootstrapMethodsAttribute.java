// Stand-in for the bytecode library's attribute javassist.bytecode.BootstrapMethodsAttribute, as Attribute.read makes it: the raw bytes only.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The library's attribute parses its entries and offers getMethods; this stub keeps the raw bytes
 * only.
 */
public class BootstrapMethodsAttribute extends Attribute {
    BootstrapMethodsAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
    }
}
