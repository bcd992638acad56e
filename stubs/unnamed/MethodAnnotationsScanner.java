// Stand-in for the class-path scanning library's (org.reflections:reflections) scanners.MethodAnnotationsScanner, under the name the first commit's copy of the library calls.
package unnamed;

/**
 * Indexes methods and constructors under their annotations: annotation name to qualified method
 * name.
 */
public class MethodAnnotationsScanner extends BaseScanner {

    @SuppressWarnings("unchecked")
    public void scan(Object cls) {
        for (Object method : getMetadataAdapter().getMethods(cls)) {
            for (String annotation : (Iterable<String>) getMetadataAdapter().getMethodAnnotations(method)) {
                if (hasTag(annotation)) {
                    getProperties().put(annotation, getMetadataAdapter().getQualifiedMethodName(cls, method));
                }
            }
        }
    }
}
