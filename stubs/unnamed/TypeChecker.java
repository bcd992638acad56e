// Stand-in for the bytecode library's type checker: hands on to javassist.compiler.JvstTypeChecker.
package unnamed;

import javassist.compiler.CompileError;
import javassist.compiler.JvstTypeChecker;

public class TypeChecker {
    private final JvstTypeChecker checker;

    TypeChecker(JvstTypeChecker checker) {
        this.checker = checker;
    }

    public void checkArguments(ArgumentList args, int[] types, int[] dims, String[] classNames) throws ExpressionException {
        try {
            checker.atMethodArgs(args.list, types, dims, classNames);
        } catch (CompileError e) {
            throw ExpressionException.of(e);
        }
    }

    public void setExprType(NamedDescriptor type) throws ExpressionException {
        try {
            checker.setType(type.ct);
        } catch (CompileError e) {
            throw ExpressionException.of(e);
        }
    }
}
