// Stand-in for the game's reloadable resource manager: a resource comes from the chosen packs (the last one first) or else the default pack; choosing packs reloads, which runs the reload listeners; a listener runs once when it is registered.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReloadableResourceManager implements ShellAware {
    private static final Logger LOGGER = LogManager.getLogger();
    private final ResourcePack defaultPack = new DefaultResourcePack();
    private final List<ResourcePack> packs = new ArrayList<ResourcePack>();
    private final List<EntityListener> listeners = new ArrayList<EntityListener>();

    public ReloadableResourceManager() {
        this.packs.add(this.defaultPack);
    }

    public Resource loadPack(ResourceLocation location) throws IOException {
        // Every pack is asked here; the game's manager asks only the packs that list the
        // location's domain.
        for (int i = this.packs.size() - 1; i >= 0; i--) {
            final ResourcePack pack = this.packs.get(i);
            if (pack.hasResource(location)) {
                final InputStream stream = pack.openStream(location);
                return new Resource() {
                    public InputStream getInputStream() {
                        return stream;
                    }
                };
            }
        }
        throw new FileNotFoundException(location.toString());
    }

    /**
     * The chosen packs, the default pack below them.
     */
    public List<ResourcePack> getPacks() {
        return new ArrayList<ResourcePack>(this.packs);
    }

    /**
     * Chooses the packs (the last on top) and reloads.
     */
    public void setEntries(List list) {
        this.packs.clear();
        this.packs.add(this.defaultPack);
        this.packs.addAll(list);
        List<String> names = new ArrayList<String>();
        for (ResourcePack pack : this.packs) {
            names.add(pack.getPackName());
        }
        LOGGER.info("Reloading resources: {}", names);
        for (EntityListener listener : this.listeners) {
            listener.onResourcesReloaded(this);
        }
    }

    public void setHandler(EntityListener listener) {
        this.listeners.add(listener);
        listener.onResourcesReloaded(this);
    }
}
