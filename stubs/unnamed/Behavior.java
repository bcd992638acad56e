// Stand-in for the bytecode library's method or constructor: hands on to a javassist.CtBehavior.
package unnamed;

import javassist.CannotCompileException;
import javassist.CtBehavior;

public class Behavior {
    final CtBehavior behavior;
    private final NamedDescriptor declaringClass;

    Behavior(CtBehavior behavior, NamedDescriptor declaringClass) {
        this.behavior = behavior;
        this.declaringClass = declaringClass;
    }

    public NamedDescriptor getDeclaringClass() {
        return declaringClass;
    }

    /**
     * Uses getMethodInfo2, so unlike CtBehavior.getMethodInfo it neither checks that the class may
     * still be modified nor marks it modified.
     */
    public MethodInfo getMethodInfo() {
        return new MethodInfo(behavior.getMethodInfo2());
    }

    public void insertBefore(String source) throws CompileException {
        try {
            behavior.insertBefore(source);
        } catch (CannotCompileException e) {
            throw new CompileException(e.getMessage(), e);
        }
    }

    public void insertAfter(String source, boolean asFinally) throws CompileException {
        try {
            behavior.insertAfter(source, asFinally);
        } catch (CannotCompileException e) {
            throw new CompileException(e.getMessage(), e);
        }
    }

    public int insertAt(int lineNum, String source) throws CompileException {
        try {
            return behavior.insertAt(lineNum, source);
        } catch (CannotCompileException e) {
            throw new CompileException(e.getMessage(), e);
        }
    }
}
