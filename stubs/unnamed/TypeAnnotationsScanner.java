// Stand-in for the class-path scanning library's (org.reflections:reflections) scanners.TypeAnnotationsScanner, under the name the first commit's copy of the library calls.
package unnamed;

import java.lang.annotation.Inherited;

/**
 * Indexes each class under its annotations: annotation name to class name. Annotation types
 * marked with @Inherited are always kept, so the store can tell them apart.
 */
public class TypeAnnotationsScanner extends BaseScanner {

    @SuppressWarnings("unchecked")
    public void scan(Object cls) {
        String className = getMetadataAdapter().getClassName(cls);

        for (String annotationType : (Iterable<String>) getMetadataAdapter().getClassAnnotations(cls)) {
            if (hasTag(annotationType) || annotationType.equals(Inherited.class.getName())) {
                getProperties().put(annotationType, className);
            }
        }
    }
}
