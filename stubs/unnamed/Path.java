// Stand-in for the game's texture atlas sprite (named Path in the project's files): its name.
package unnamed;

public class Path {
    private final String iconName;

    public Path(String iconName) {
        this.iconName = iconName;
    }

    public int textureId;

    /**
     * The stand-in atlas holds no sprites, so each sprite has index 0 and covers the whole texture.
     */
    public int getIndex() {
        return 0;
    }

    public float interpolateU(float u) {
        return u;
    }

    public float interpolateV(float v) {
        return v;
    }
}
