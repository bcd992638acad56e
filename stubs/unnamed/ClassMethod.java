// Stand-in for the bytecode library's method: hands on to a javassist.CtMethod.
package unnamed;

import javassist.CtMethod;

public class ClassMethod extends Behavior {
    ClassMethod(CtMethod method, NamedDescriptor declaringClass) {
        super(method, declaringClass);
    }
}
