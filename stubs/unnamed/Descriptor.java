// Stand-in for the bytecode library's javassist.bytecode.Descriptor: hands on to it, with this program's class pool and class types.
package unnamed;

import java.util.Map;
import javassist.CtClass;
import javassist.NotFoundException;

public class Descriptor {
    public static String toClassName(String descriptor) {
        return javassist.bytecode.Descriptor.toClassName(descriptor);
    }

    public static String renameClass(String descriptor, String oldName, String newName) {
        return javassist.bytecode.Descriptor.rename(descriptor, oldName, newName);
    }

    public static String renameClasses(String descriptor, Map classnames) {
        return javassist.bytecode.Descriptor.rename(descriptor, classnames);
    }

    public static NamedDescriptor[] getParameterTypes(String descriptor, ClassSource pool) throws LoadException2 {
        try {
            CtClass[] types = javassist.bytecode.Descriptor.getParameterTypes(descriptor, pool.pool);
            NamedDescriptor[] result = new NamedDescriptor[types.length];
            for (int i = 0; i < types.length; i++)
                result[i] = pool.descriptorOf(types[i]);
            return result;
        } catch (NotFoundException e) {
            // Where javassist throws NotFoundException for a class the pool lacks, this throws
            // LoadException2 with the descriptor and that cause.
            throw new LoadException2(descriptor, e);
        }
    }

    public static NamedDescriptor getReturnType(String descriptor, ClassSource pool) throws LoadException2 {
        try {
            return pool.descriptorOf(javassist.bytecode.Descriptor.getReturnType(descriptor, pool.pool));
        } catch (NotFoundException e) {
            throw new LoadException2(descriptor, e);
        }
    }
}
