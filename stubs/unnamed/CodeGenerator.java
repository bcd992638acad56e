// Stand-in for the bytecode library's code generator: hands on to javassist.compiler.JvstCodeGen.
package unnamed;

import javassist.compiler.CompileError;
import javassist.compiler.JvstCodeGen;

public class CodeGenerator {
    private final JvstCodeGen gen;

    CodeGenerator(JvstCodeGen gen) {
        this.gen = gen;
    }

    public int countArgs(ArgumentList args) {
        return gen.getMethodArgsLength(args.list);
    }

    public void emitArguments(ArgumentList args, int[] types, int[] dims, String[] classNames) throws CompileError {
        gen.atMethodArgs(args.list, types, dims, classNames);
    }

    public void setResultType(NamedDescriptor type) throws CompileError {
        gen.setType(type.ct);
    }
}
