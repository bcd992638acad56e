// Stand-in for the bytecode library's Code attribute: hands on to javassist.bytecode.CodeAttribute (read by Attribute.read, the raw bytes only).
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class CodeAttribute extends Attribute {
    final javassist.bytecode.CodeAttribute code;

    CodeAttribute(ConstantPool cp, int name, DataInputStream in) throws IOException {
        super(cp, name, in);
        // Here every accessor below throws NullPointerException, unlike javassist's CodeAttribute,
        // which parses stack, locals, code and exceptions from the stream.
        code = null;
    }

    CodeAttribute(javassist.bytecode.CodeAttribute code) {
        super(new ConstantPool(code.getConstPool()), javassist.bytecode.CodeAttribute.tag);
        this.code = code;
    }

    public CodeIterator iterator() {
        return new CodeIterator(code.iterator());
    }

    public int getMaxLocals() {
        return code.getMaxLocals();
    }

    public void setMaxLocals(int value) {
        code.setMaxLocals(value);
    }

    public int getMaxStack() {
        return code.getMaxStack();
    }

    public void setMaxStack(int value) {
        code.setMaxStack(value);
    }

    public ExceptionTable getExceptionTable() {
        return new ExceptionTable(code.getExceptionTable());
    }
}
