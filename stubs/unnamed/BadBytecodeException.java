// Stand-in for the bytecode library's javassist.bytecode.BadBytecode: hands on to it.
package unnamed;

public class BadBytecodeException extends javassist.bytecode.BadBytecode {
    public BadBytecodeException(javassist.bytecode.BadBytecode cause) {
        super(cause.getMessage(), cause);
    }
}
