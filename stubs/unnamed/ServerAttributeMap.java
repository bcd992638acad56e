// Stand-in for the game's server-side attribute map: the attributes clients see and those changed since the last update (none here).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ServerAttributeMap {
    private final Set<AttributeInstance> dirty = new HashSet<AttributeInstance>();
    private final Collection<AttributeInstance> watched = new ArrayList<AttributeInstance>();

    public Set<AttributeInstance> getDirtyAttributes() {
        return this.dirty;
    }

    public Collection<AttributeInstance> getWatchedAttributes() {
        return this.watched;
    }
}
