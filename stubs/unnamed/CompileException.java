// Stand-in for the bytecode library's javassist.CannotCompileException: hands on to it.
package unnamed;

public class CompileException extends javassist.CannotCompileException {
    public CompileException(String message) {
        super(message);
    }

    public CompileException(Throwable cause) {
        super(cause);
    }

    public CompileException(String message, Throwable cause) {
        super(message, cause);
    }
}
