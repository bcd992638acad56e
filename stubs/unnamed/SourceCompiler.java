// Stand-in for the bytecode library's statement compiler: hands on to javassist.compiler.Javac.
package unnamed;

import javassist.CtClass;
import javassist.bytecode.ConstPool;
import javassist.compiler.CompileError;
import javassist.compiler.Javac;
import javassist.compiler.JvstCodeGen;
import javassist.compiler.JvstTypeChecker;
import javassist.compiler.ProceedHandler;
import javassist.compiler.ast.ASTList;

public class SourceCompiler {
    private final Javac javac;

    public SourceCompiler(NamedDescriptor thisClass) {
        javac = new Javac(thisClass.ct);
    }

    private static CtClass[] types(NamedDescriptor[] types) {
        CtClass[] result = new CtClass[types.length];
        for (int i = 0; i < types.length; i++)
            result[i] = types[i].ct;
        return result;
    }

    public Bytecode getBytecode() {
        return new Bytecode(javac.getBytecode());
    }

    public int recordParams(String target, NamedDescriptor[] params, boolean use0, int varNo, boolean isStatic) throws CompileError {
        return javac.recordParams(target, types(params), use0, varNo, isStatic);
    }

    public int recordReturnType(NamedDescriptor type, boolean useResultVar) throws CompileError {
        return javac.recordReturnType(type.ct, useResultVar);
    }

    public void recordType(NamedDescriptor type) {
        javac.recordType(type.ct);
    }

    public void recordProceed(String target, String method) throws CompileError {
        javac.recordProceed(target, method);
    }

    public void recordStaticProceed(String targetClass, String method) throws CompileError {
        javac.recordStaticProceed(targetClass, method);
    }

    /** The library also wants the method's pool index; it is looked up (or added) here. */
    public void recordSpecialProceed(String target, String classname, String methodname, String descriptor) throws CompileError {
        ConstPool cp = javac.getBytecode().getConstPool();
        javac.recordSpecialProceed(target, classname, methodname, descriptor,
                cp.addMethodrefInfo(cp.addClassInfo(classname), methodname, descriptor));
    }

    public void setProceedHandler(InstructionVisitor handler) {
        javac.recordProceed(new ProceedHandler() {
            @Override
            public void doit(JvstCodeGen gen, javassist.bytecode.Bytecode bytecode, ASTList args) throws CompileError {
                handler.visitInstruction(new CodeGenerator(gen), new Bytecode(bytecode), new ArgumentList(args));
            }

            @Override
            public void setReturnType(JvstTypeChecker checker, ASTList args) throws CompileError {
                handler.visitBlock(new TypeChecker(checker), new ArgumentList(args));
            }
        });
    }

    public boolean recordLocalVariables(CodeAttribute code, int pc) throws CompileError {
        return javac.recordLocalVariables(code.code, pc);
    }

    public void compileStatement(String source) throws CompileError {
        javac.compileStmnt(source);
    }
}
