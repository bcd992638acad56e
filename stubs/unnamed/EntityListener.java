// Stand-in for the game's resource reload listener: told each time the resources are reloaded.
package unnamed;

public interface EntityListener {
    void onResourcesReloaded(ResourcePackLoader resourceManager);
}
