/*
 * Extends ResourcePackLoader with setters for an entry list and an EntityListener.
 */
package unnamed;

import java.util.List;

public interface ShellAware extends ResourcePackLoader {
    void setEntries(List list);

    void setHandler(EntityListener listener);
}
