// Stand-in for the class-path scanning library's (org.reflections:reflections) scanners.AbstractScanner, the scanners' base, under the name the first commit's copy of the library calls.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Multimap;

import javax.annotation.Nullable;

/**
 * The common part of the scanners: each reads a class file once through the configuration's
 * {@link MetadataAdapter} and puts what it finds into its own index (its properties).
 */
public abstract class BaseScanner implements PropertyHolder {

    private ScanConfiguration owner;
    private Multimap<String, String> properties;
    /** which keys are kept; all by default */
    private Predicate<String> resultFilter = Predicates.alwaysTrue();

    public void setOwner(ScanConfiguration owner) {
        this.owner = owner;
    }

    public Multimap<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Multimap<String, String> properties) {
        this.properties = properties;
    }

    public PropertyHolder filtered(Predicate<String> filter) {
        this.resultFilter = filter;
        return this;
    }

    /**
     * Only class files are scanned.
     */
    public boolean hasProperty(String name) {
        return name.endsWith(".class");
    }

    /**
     * Scans the class file of the node. The class object read by an earlier scanner is handed in
     * and returned, so each file is read once.
     */
    public Object getValue(FileTree.FileTreeNode node, @Nullable Object defaultValue) {
        Object classObject = defaultValue;
        if (classObject == null) {
            try {
                classObject = getMetadataAdapter().readClassFile2(node);
            } catch (Exception e) {
                throw new GameRuntimeException("could not create class object from file " + node.getRelativePath(), e);
            }
        }
        scan(classObject);
        return classObject;
    }

    /**
     * True if the key passes the result filter.
     */
    public boolean hasTag(String tag) {
        return tag != null && resultFilter.apply(tag);
    }

    public abstract void scan(Object cls);

    protected MetadataAdapter getMetadataAdapter() {
        return owner.getMetadataAdapter();
    }

    /**
     * Scanners of one class are equal, so a set of scanners holds each kind once.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
