/*
 * Edits one method-call instruction inside a method's bytecode. The owner class, name and
 * descriptor come from the constant pool entry that the two bytes after the opcode point to, and
 * resolveMethod turns them into a method through the declaring class's class pool.
 * compileStatement swaps the call for compiled source. It stores the call's parameters and return
 * value in new locals, records a proceed form that matches the opcode, compiles the statement and
 * writes the result over the original call bytes. The overridden members only pass through to
 * CodeSite.
 */
package unnamed;

import javassist.compiler.CompileError;

/**
 * Edits the single method-call instruction at position, reading its operands from the constant
 * pool.
 */
public class MethodCallEditor extends CodeSite {
    protected MethodCallEditor(int pos, CodeIterator i, NamedDescriptor declaring, MethodInfo m) {
        super(pos, i, declaring, m);
    }

    // 185 is invokeinterface; every other call opcode uses a plain method reference
    private int getNameAndType(ConstantPool cp) {
        // The opcode byte sits at position and the next two bytes hold the constant pool index;
        // getOwnerName and compileStatement read the same layout.
        int pos = this.position;
        int opcode = this.codeIterator.byteAt(pos);
        int index = this.codeIterator.u16bitAt(pos + 1);
        return opcode == 185 ? cp.getInterfaceMethodrefNameAndType(index) : cp.getMethodrefNameAndType(index);
    }

    @Override
    public Behavior findMatchingMethod() {
        return super.findMatchingMethod();
    }

    @Override
    public int getLineNumber() {
        return super.getLineNumber();
    }

    @Override
    public String getFileName() {
        return super.getFileName();
    }

    protected NamedDescriptor resolveOwnerType() throws LoadException2 {
        // A failed lookup of the owner name surfaces as LoadException2, which resolveMethod passes
        // on to its caller.
        return this.declaringClass.getClassPool().get(this.getOwnerName());
    }

    public String getOwnerName() {
        ConstantPool cp = this.getConstPool();
        int pos = this.position;
        int opcode = this.codeIterator.byteAt(pos);
        int index = this.codeIterator.u16bitAt(pos + 1);
        String className = opcode == 185 ? cp.getInterfaceMethodrefClassName(index) : cp.getMethodrefClassName(index);
        // Owner names beginning with '[' are in descriptor form and are converted to a class name;
        // all other names are returned as read.
        if (className.charAt(0) == '[') {
            className = Descriptor.toClassName(className);
        }

        return className;
    }

    public String getMethodName() {
        ConstantPool cp = this.getConstPool();
        int nameAndType = this.getNameAndType(cp);
        return cp.getUtf8Info(cp.getNameAndTypeName(nameAndType));
    }

    public ClassMethod resolveMethod() throws LoadException2 {
        // The lookup uses both name and descriptor, so overloads that share a name are told apart.
        return this.resolveOwnerType().getMethod(this.getMethodName(), this.getDescriptor());
    }

    public String getDescriptor() {
        ConstantPool cp = this.getConstPool();
        int nameAndType = this.getNameAndType(cp);
        return cp.getUtf8Info(cp.getNameAndTypeDescriptor(nameAndType));
    }

    @Override
    public NamedDescriptor[] getCatchTypes() {
        return super.getCatchTypes();
    }

    public boolean isSuperCall() {
        // True only for opcode 183 when the owner in the constant pool differs from the declaring
        // class of the method that findMatchingMethod returns; a 183 call naming that same class
        // gives false.
        return this.codeIterator.byteAt(this.position) == 183 && !this.findMatchingMethod().getDeclaringClass().getName().equals(this.getOwnerName());
    }

    @Override
    public void compileStatement(String statement) throws CompileException {
        // The class is checked for modification first, so a class that cannot be changed fails
        // before any bytecode is built.
        this.declaringClass.checkModify();
        ConstantPool constPool = this.getConstPool();
        int index = this.codeIterator.u16bitAt(this.position + 1);
        int opcode = this.codeIterator.byteAt(this.position);
        int opcodeSize;
        String className;
        String methodName;
        String signature;
        // A 185 call takes five bytes and the others take three; this size sets how many bytes
        // replaceCode overwrites.
        if (opcode == 185) {
            opcodeSize = 5;
            className = constPool.getInterfaceMethodrefClassName(index);
            methodName = constPool.getInterfaceMethodrefName(index);
            signature = constPool.getInterfaceMethodrefType(index);
        } else {
            // Any opcode other than 182, 183, 184 or 185 is rejected before compiling starts.
            if (opcode != 184 && opcode != 183 && opcode != 182) {
                throw new CompileException("not method invocation");
            }

            opcodeSize = 3;
            className = constPool.getMethodrefClassName(index);
            methodName = constPool.getMethodrefName(index);
            signature = constPool.getMethodrefType(index);
        }

        SourceCompiler compiler = new SourceCompiler(this.declaringClass);
        ClassSource classPool = this.declaringClass.getClassPool();
        CodeAttribute codeAttribute = this.codeIterator.getCodeAttribute();

        try {
            NamedDescriptor[] params = Descriptor.getParameterTypes(signature, classPool);
            NamedDescriptor returnType = Descriptor.getReturnType(signature, classPool);
            // Parameters go into new locals starting at the current max locals, so locals the
            // method already uses are not overwritten.
            int paramVar = codeAttribute.getMaxLocals();
            compiler.recordParams(className, params, true, paramVar, this.isStatic());
            int returnVar = compiler.recordReturnType(returnType, true);
            // 184 proceeds as a static call on the owner class, 183 as a special call on $0 with
            // the full signature, and 182 or 185 as a call on $0 by name.
            if (opcode == 184) {
                compiler.recordStaticProceed(className, methodName);
            } else if (opcode == 183) {
                compiler.recordSpecialProceed("$0", className, methodName, signature);
            } else {
                compiler.recordProceed("$0", methodName);
            }

            this.checkStoreResult(returnType, statement);
            Bytecode bytecode = compiler.getBytecode();
            this.compileArgs(params, opcode == 184, paramVar, bytecode);
            compiler.recordLocalVariables(codeAttribute, this.position);
            // For a non-void call the result local is set to zero before the statement runs, so it
            // holds a value even if the statement never assigns it. Loading it afterwards leaves a
            // result on the stack where the original call left one.
            if (returnType != NamedDescriptor.voidType) {
                bytecode.addConstZero(returnType);
                bytecode.addStore(returnVar, returnType);
            }

            compiler.compileStatement(statement);
            if (returnType != NamedDescriptor.voidType) {
                bytecode.addLoad(returnVar, returnType);
            }

            // Overwrites opcodeSize bytes at position with the new code.
            this.replaceCode(this.position, bytecode, opcodeSize);
        } catch (CompileError e) {
            throw new CompileException(e);
        } catch (LoadException2 e) {
            // Compile and load failures are wrapped in CompileException with their cause; a
            // BadBytecodeException is replaced by the plain message "broken method".
            throw new CompileException(e);
        } catch (BadBytecodeException e) {
            throw new CompileException("broken method");
        }
    }
}
