// Stand-in for the game's holder of a collection.
package unnamed;

import java.util.Collection;

public interface CollectionHolder {
    Collection getCollection();
}
