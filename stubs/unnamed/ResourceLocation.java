// Stand-in for the game's resource name: equal names are equal keys.
package unnamed;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        // The whole string is the path, while the game's splits a namespace off before a colon and
        // gives a default one when there is none, so its keys and toString differ.
        this.path = path;
    }

    public String getResourcePath() {
        return this.path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).path.equals(this.path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.path;
    }
}
