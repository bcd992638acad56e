// Stand-in for the game's resource name.
package unnamed;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    public String getResourcePath() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.path;
    }
}
