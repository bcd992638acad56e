// Stand-in for the bytecode library's code buffer: hands on to javassist.bytecode.Bytecode.
package unnamed;

public class Bytecode {
    final javassist.bytecode.Bytecode code;

    Bytecode(javassist.bytecode.Bytecode code) {
        this.code = code;
    }

    public byte[] getCode() {
        return code.get();
    }

    public ExceptionTable getExceptionTable() {
        return new ExceptionTable(code.getExceptionTable());
    }

    public int getMaxLocals() {
        return code.getMaxLocals();
    }

    public int getMaxStack() {
        return code.getMaxStack();
    }

    public void addOpcode(int opcode) {
        code.addOpcode(opcode);
    }

    public void addIndex(int index) {
        code.addIndex(index);
    }

    public void addAstore(int n) {
        code.addAstore(n);
    }

    public void addConstZero(NamedDescriptor type) {
        code.addConstZero(type.ct);
    }

    public int addLoad(int n, NamedDescriptor type) {
        return code.addLoad(n, type.ct);
    }

    public int addStore(int n, NamedDescriptor type) {
        return code.addStore(n, type.ct);
    }
}
