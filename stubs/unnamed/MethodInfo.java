// Stand-in for the bytecode library's method of a class file: hands on to javassist.bytecode.MethodInfo.
package unnamed;

public class MethodInfo {
    final javassist.bytecode.MethodInfo info;

    MethodInfo(javassist.bytecode.MethodInfo info) {
        this.info = info;
    }

    public ConstantPool getConstPool() {
        return new ConstantPool(info.getConstPool());
    }

    public int getAccessFlags() {
        return info.getAccessFlags();
    }

    public String getName() {
        return info.getName();
    }

    public String getDescriptor() {
        return info.getDescriptor();
    }

    public int getLineNumber(int pos) {
        return info.getLineNumber(pos);
    }

    public CodeAttribute getCodeAttribute() {
        javassist.bytecode.CodeAttribute code = info.getCodeAttribute();
        return code == null ? null : new CodeAttribute(code);
    }

    public ExceptionsAttribute getExceptionsAttribute() {
        javassist.bytecode.ExceptionsAttribute exceptions = info.getExceptionsAttribute();
        return exceptions == null ? null : new ExceptionsAttribute(exceptions);
    }

    public void rebuildStackMap(ClassSource pool, ClassFile file) throws BadBytecodeException {
        try {
            // Javassist's rebuildStackMap always rebuilds, but this If6 call skips class files
            // older than Java 6.
            info.rebuildStackMapIf6(pool.pool, file.file);
        } catch (javassist.bytecode.BadBytecode e) {
            throw new BadBytecodeException(e);
        }
    }
}
