// Stand-in for the 2D library's list of deferred resources (org.newdawn.slick.loading.LoadingList): resources waiting to be read.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourceManagerHolder {
    private static final ResourceManagerHolder manager = new ResourceManagerHolder();
    private final List<ReadableResource> waiting = new ArrayList<ReadableResource>();

    public static ResourceManagerHolder getResourceManager() {
        return manager;
    }

    public void addListener(ReadableResource resource) {
        this.waiting.add(resource);
    }

    public void removeListener(ReadableResource resource) {
        this.waiting.remove(resource);
    }
}
