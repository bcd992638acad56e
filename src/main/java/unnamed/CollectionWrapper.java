/*
 * Keeps the collection given at construction and returns that same reference from getCollection.
 */
package unnamed;

import java.util.Collection;

public class CollectionWrapper implements CollectionHolder {
    private final Collection collection;

    public CollectionWrapper(Collection collection) {
        this.collection = collection;
    }

    public Collection getCollection() {
        return this.collection;
    }
}
