// Stand-in for the bytecode library's type checker: hands on to javassist.compiler.JvstTypeChecker.
package unnamed;

import javassist.compiler.CompileError;
import javassist.compiler.JvstTypeChecker;

public class TypeChecker {
    private final JvstTypeChecker checker;

    TypeChecker(JvstTypeChecker checker) {
        this.checker = checker;
    }

    public void checkArguments(ArgumentList args, int[] types, int[] dims, String[] classNames) throws CompileError {
        checker.atMethodArgs(args.list, types, dims, classNames);
    }

    public void setExprType(NamedDescriptor type) throws CompileError {
        checker.setType(type.ct);
    }
}
