package unnamed;

import java.util.Collection;

public class CollectionWrapper implements CollectionHolder {
    private final Collection collection;

    public CollectionWrapper(Collection p_i1311_1_) {
        // The given collection is stored as is, with no copy made.
        this.collection = p_i1311_1_;
    }

    public Collection getCollection() {
        return this.collection;
    }
}
