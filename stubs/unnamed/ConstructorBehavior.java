// Stand-in for the bytecode library's constructor or class initializer: hands on to a javassist.CtConstructor.
package unnamed;

import javassist.CtConstructor;

public class ConstructorBehavior extends Behavior {
    ConstructorBehavior(CtConstructor constructor, NamedDescriptor declaringClass) {
        super(constructor, declaringClass);
    }
}
