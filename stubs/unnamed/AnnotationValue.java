// Stand-in for the bytecode library's annotation member value base (javassist.bytecode.annotation.MemberValue, whose constructor is not public).
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public abstract class AnnotationValue {
    ConstantPool constPool;
    char tag;

    AnnotationValue(char tag, ConstantPool cp) {
        this.tag = tag;
        this.constPool = cp;
    }

    abstract Object toJavaObject(ClassLoader classLoader, ClassSource classSource, Method method) throws ClassNotFoundException;

    abstract Class getJavaType(ClassLoader classLoader) throws ClassNotFoundException;

    public abstract void write(AnnotationDataWriter writer) throws IOException;

    public abstract void accept(ValueVisitor visitor);
}
