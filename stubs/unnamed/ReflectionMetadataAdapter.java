// Stand-in for the class-path scanning library's (org.reflections:reflections) adapters.JavaReflectionAdapter, under the name the first commit's copy of the library calls.
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reads the metadata through reflection: each class file is loaded as a class, without
 * initializing it. Used when {@link ClassFileInspector} is not available.
 */
public class ReflectionMetadataAdapter implements MetadataAdapter<Class, Field, Member> {

    public Class readClassFile2(FileTree.FileTreeNode file) {
        String path = file.getRelativePath();
        String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        Class<?> type = ReflectionUtils.forName(name);
        if (type == null) {
            throw new GameRuntimeException("could not load class " + name);
        }
        return type;
    }

    public String getClassName(Class cls) {
        return cls.getName();
    }

    public String getSuperClassName(Class cls) {
        Class<?> superclass = cls.getSuperclass();
        return superclass != null ? superclass.getName() : "";
    }

    public List<String> getInterfaces(Class cls) {
        List<String> result = Lists.newArrayList();
        for (Class<?> anInterface : cls.getInterfaces()) {
            result.add(anInterface.getName());
        }
        return result;
    }

    public List<String> getClassAnnotations(Class cls) {
        return annotationNames(cls);
    }

    public List<Field> getFields(Class cls) {
        return Lists.newArrayList(cls.getDeclaredFields());
    }

    public String getFieldName(Field field) {
        return field.getName();
    }

    public List<String> getFieldAnnotations(Field field) {
        return annotationNames(field);
    }

    public List<Member> getMethods(Class cls) {
        List<Member> result = Lists.newArrayList();
        result.addAll(Lists.newArrayList(cls.getDeclaredMethods()));
        result.addAll(Lists.newArrayList(cls.getDeclaredConstructors()));
        return result;
    }

    public List<String> getMethodAnnotations(Member method) {
        return annotationNames((AnnotatedElement) method);
    }

    /**
     * Named like {@link ClassFileInspector#getQualifiedMethodName}: constructors are "&lt;init&gt;".
     */
    public String getQualifiedMethodName(Class cls, Member method) {
        List<String> parameters = Lists.newArrayList();
        Class<?>[] types = method instanceof Method ? ((Method) method).getParameterTypes() : ((Constructor<?>) method).getParameterTypes();
        for (Class<?> type : types) {
            // Only one array level is unwrapped, so an int[][] parameter comes out as "[I[]"; the
            // library's adapter repeats "[]" once per dimension and gives "int[][]".
            parameters.add(type.isArray() ? type.getComponentType().getName() + "[]" : type.getName());
        }
        String name = method instanceof Method ? method.getName() : "<init>";
        return cls.getName() + "." + name + "(" + Joiner.on(", ").join(parameters) + ")";
    }

    private List<String> annotationNames(AnnotatedElement element) {
        List<String> result = Lists.newArrayList();
        for (Annotation annotation : element.getDeclaredAnnotations()) {
            result.add(annotation.annotationType().getName());
        }
        return result;
    }
}
