// Stand-in for the bytecode library's Exceptions attribute: hands on to javassist.bytecode.ExceptionsAttribute (read by Attribute.read, the raw bytes only).
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class ExceptionsAttribute extends Attribute {
    final javassist.bytecode.ExceptionsAttribute exceptions;

    ExceptionsAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
        // Read this way, getExceptions throws a NullPointerException, while the library's
        // attribute parses its class list.
        exceptions = null;
    }

    ExceptionsAttribute(javassist.bytecode.ExceptionsAttribute exceptions) {
        super(new ConstantPool(exceptions.getConstPool()), javassist.bytecode.ExceptionsAttribute.tag);
        this.exceptions = exceptions;
    }

    public String[] getExceptions() {
        return exceptions.getExceptions();
    }
}
