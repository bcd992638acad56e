// Stand-in for the bytecode library's class type: hands on to a javassist.CtClass of a ClassSource's pool (primitives are BoxingDescriptors).
package unnamed;

import java.util.HashMap;
import java.util.Map;
import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtMethod;
import javassist.CtPrimitiveType;
import javassist.NotFoundException;

public class NamedDescriptor {
    private static final CtClass[] PRIMITIVE_TYPES = {CtClass.booleanType, CtClass.charType, CtClass.byteType,
            CtClass.shortType, CtClass.intType, CtClass.longType, CtClass.floatType, CtClass.doubleType, CtClass.voidType};
    private static final Map<CtClass, NamedDescriptor> PRIMITIVES = new HashMap<>();
    public static final NamedDescriptor booleanType = primitive(CtClass.booleanType);
    public static final NamedDescriptor voidType = primitive(CtClass.voidType);

    final CtClass ct;
    final ClassSource pool;

    NamedDescriptor(CtClass ct, ClassSource pool) {
        this.ct = ct;
        this.pool = pool;
    }

    /** A primitive type, by its name. */
    NamedDescriptor(String name) {
        this(primitiveNamed(name), null);
    }

    private static CtClass primitiveNamed(String name) {
        for (CtClass type : PRIMITIVE_TYPES)
            if (type.getName().equals(name))
                return type;
        throw new IllegalArgumentException("not a primitive type: " + name);
    }

    static synchronized NamedDescriptor primitive(CtClass ct) {
        NamedDescriptor type = PRIMITIVES.get(ct);
        if (type == null) {
            CtPrimitiveType p = (CtPrimitiveType) ct;
            type = new BoxingDescriptor(p.getName(), p.getDescriptor(), p.getWrapperName(), p.getGetMethodName(),
                    p.getGetMethodDescriptor(), p.getReturnOp(), p.getArrayType(), p.getDataSize());
            PRIMITIVES.put(ct, type);
        }
        return type;
    }

    public String getName() {
        return ct.getName();
    }

    public ClassSource getClassPool() {
        return pool;
    }

    public boolean isBoxingDescriptor() {
        return ct.isPrimitive();
    }

    public int getType() {
        return ct.getModifiers();
    }

    /** The library's checkModify is not public; getClassFile runs it (a frozen class throws, else it counts as changed). */
    public void checkModify() {
        ct.getClassFile();
    }

    public ClassFile getClassFile() {
        javassist.bytecode.ClassFile file = ct.getClassFile2();
        return file == null ? null : new ClassFile(file);
    }

    public void verify() {
        ct.prune();
    }

    public Behavior[] getDeclaredBehaviors() {
        CtBehavior[] behaviors = ct.getDeclaredBehaviors();
        Behavior[] result = new Behavior[behaviors.length];
        for (int i = 0; i < behaviors.length; i++)
            result[i] = behaviors[i] instanceof CtMethod ? new ClassMethod((CtMethod) behaviors[i], this)
                    : new ConstructorBehavior((CtConstructor) behaviors[i], this);
        return result;
    }

    public ConstructorBehavior getClassInitializer() {
        CtConstructor initializer = ct.getClassInitializer();
        return initializer == null ? null : new ConstructorBehavior(initializer, this);
    }

    /**
     * A method that is not found gives LoadException2 holding the name and descriptor, with the
     * library's NotFoundException as cause; the library's getMethod throws NotFoundException
     * itself.
     */
    public ClassMethod getMethod(String name, String descriptor) throws LoadException2 {
        try {
            CtMethod method = ct.getMethod(name, descriptor);
            return new ClassMethod(method, method.getDeclaringClass() == ct ? this : pool.get(method.getDeclaringClass().getName()));
        } catch (NotFoundException e) {
            throw new LoadException2(name + descriptor, e);
        }
    }

    /**
     * Likewise, a missing constructor gives LoadException2 with the descriptor, where the
     * library's getConstructor throws NotFoundException.
     */
    public ConstructorBehavior findConstructor(String descriptor) throws LoadException2 {
        try {
            return new ConstructorBehavior(ct.getConstructor(descriptor), this);
        } catch (NotFoundException e) {
            throw new LoadException2(descriptor, e);
        }
    }
}
