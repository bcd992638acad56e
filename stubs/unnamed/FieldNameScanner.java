// Stand-in for a scanner of the class-path scanning library (org.reflections:reflections): field names to qualified fields, under the name the first commit's copy of the library calls.
package unnamed;

/**
 * Indexes fields by name: field name to qualified field name ("a.B.field").
 */
public class FieldNameScanner extends BaseScanner {

    @SuppressWarnings("unchecked")
    public void scan(Object cls) {
        String className = getMetadataAdapter().getClassName(cls);

        for (Object field : getMetadataAdapter().getFields(cls)) {
            String name = getMetadataAdapter().getFieldName(field);
            if (hasTag(name)) {
                getProperties().put(name, className + "." + name);
            }
        }
    }
}
