// Stand-in for the class-path scanning library's (org.reflections:reflections) adapters.MetadataAdapter, under the name the first commit's copy of the library calls.
package unnamed;

import java.util.List;

/**
 * Reads a class object from a class file and the names the scanners index from it.
 *
 * @param <C> the class object
 * @param <F> a field
 * @param <M> a method or constructor
 */
public interface MetadataAdapter<C, F, M> {

    /**
     * Left out here are the library's method names, parameter and return types, and modifiers.
     */
    C readClassFile2(FileTree.FileTreeNode file);

    String getClassName(C cls);

    String getSuperClassName(C cls);

    List<String> getInterfaces(C cls);

    List<String> getClassAnnotations(C cls);

    List<F> getFields(C cls);

    String getFieldName(F field);

    List<String> getFieldAnnotations(F field);

    List<M> getMethods(C cls);

    List<String> getMethodAnnotations(M method);

    String getQualifiedMethodName(C cls, M method);
}
