// Stand-in for a scanner of the class-path scanning library (org.reflections:reflections): annotated fields, methods and constructors, under the name the first commit's copy of the library calls.
package unnamed;

/**
 * Indexes annotated members, fields ("a.B.field") as well as methods and constructors
 * ("a.B.method(int)"), under their annotations. The store tells constructors apart with
 * {@link StringUtils2#isValid}.
 */
public class AnnotationsScanner extends BaseScanner {

    @SuppressWarnings("unchecked")
    public void scan(Object cls) {
        MetadataAdapter md = getMetadataAdapter();
        String className = md.getClassName(cls);

        for (Object field : md.getFields(cls)) {
            for (String annotation : (Iterable<String>) md.getFieldAnnotations(field)) {
                if (hasTag(annotation)) {
                    getProperties().put(annotation, className + "." + md.getFieldName(field));
                }
            }
        }
        for (Object method : md.getMethods(cls)) {
            for (String annotation : (Iterable<String>) md.getMethodAnnotations(method)) {
                if (hasTag(annotation)) {
                    getProperties().put(annotation, md.getQualifiedMethodName(cls, method));
                }
            }
        }
    }
}
