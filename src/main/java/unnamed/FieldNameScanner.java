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
