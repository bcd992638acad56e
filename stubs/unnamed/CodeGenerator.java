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

    public void emitArguments(ArgumentList args, int[] types, int[] dims, String[] classNames) throws ExpressionException {
        try {
            gen.atMethodArgs(args.list, types, dims, classNames);
        } catch (CompileError e) {
            throw ExpressionException.of(e);
        }
    }

    public void setResultType(NamedDescriptor type) throws ExpressionException {
        try {
            gen.setType(type.ct);
        } catch (CompileError e) {
            throw ExpressionException.of(e);
        }
    }
}
