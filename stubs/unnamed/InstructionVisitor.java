// Stand-in for the bytecode library's $proceed handler (javassist.compiler.ProceedHandler); SourceCompiler hands it to the library.
package unnamed;

import javassist.compiler.CompileError;

public interface InstructionVisitor {
    void visitInstruction(CodeGenerator gen, Bytecode bytecode, ArgumentList args) throws CompileError;

    void visitBlock(TypeChecker checker, ArgumentList args) throws CompileError;
}
