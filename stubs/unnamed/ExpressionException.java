// Stand-in for the bytecode library's compile error (javassist.compiler.CompileError): hands on to it.
package unnamed;

public class ExpressionException extends javassist.compiler.CompileError {
    public ExpressionException(String message) {
        super(message);
    }

    static ExpressionException of(javassist.compiler.CompileError e) {
        return e instanceof ExpressionException ? (ExpressionException) e : new ExpressionException(e.getMessage());
    }
}
