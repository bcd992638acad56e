// Stand-in for the class-path scanning library's (org.reflections:reflections) scanners.SubTypesScanner, under the name the first commit's copy of the library calls.
package unnamed;

/**
 * Indexes each class under its superclass and its interfaces: supertype name to class name.
 */
public class SubTypesScanner extends BaseScanner {

    /**
     * Leaves java.lang.Object out, since every class extends it.
     */
    public SubTypesScanner() {
        this(true);
    }

    public SubTypesScanner(boolean excludeObjectClass) {
        if (excludeObjectClass) {
            filtered(new FilterList().exclude(Object.class.getName()));
        }
    }

    @SuppressWarnings("unchecked")
    public void scan(Object cls) {
        String className = getMetadataAdapter().getClassName(cls);
        String superclass = getMetadataAdapter().getSuperClassName(cls);

        if (hasTag(superclass)) {
            getProperties().put(superclass, className);
        }

        for (String anInterface : (Iterable<String>) getMetadataAdapter().getInterfaces(cls)) {
            if (hasTag(anInterface)) {
                getProperties().put(anInterface, className);
            }
        }
    }
}
