// Stand-in for the bytecode library's $proceed handler (javassist.compiler.ProceedHandler); SourceCompiler hands it to the library.
package unnamed;

public interface InstructionVisitor {
    void visitInstruction(CodeGenerator gen, Bytecode bytecode, ArgumentList args) throws ExpressionException;

    void visitBlock(TypeChecker checker, ArgumentList args) throws ExpressionException;
}
