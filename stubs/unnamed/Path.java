// Stand-in for the game's texture atlas sprite (named Path in the project's files): its name, frames and place on the atlas.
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

    /**
     * Returns the argument unchanged, where the game's sprite maps a 0 to 16 coordinate onto its
     * place on the atlas.
     */
    public float interpolateU(float u) {
        return u;
    }

    public float interpolateV(float v) {
        return v;
    }

    /** The animation frames (each its mipmap levels of pixels), the one shown, and the sprite's size and place on the atlas. */
    protected java.util.List<int[][]> framesTextureData = new java.util.ArrayList<int[][]>();
    protected int frameCounter;
    protected int width = 16;
    protected int height = 16;
    protected int originX;
    protected int originY;

    public int getFrameCount() {
        return this.framesTextureData.size();
    }

    /**
     * One tick of the sprite's animation; a plain sprite has none.
     */
    public void updateAnimation() {
    }
}
