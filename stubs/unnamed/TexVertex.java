// Stand-in for the game's model vertex: a position and its texture coordinates.
package unnamed;

public class TexVertex {
    public final float x;
    public final float y;
    public final float z;
    public final float texturePositionX;
    public final float texturePositionY;

    public TexVertex(float x, float y, float z, float u, float v) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.texturePositionX = u;
        this.texturePositionY = v;
    }

    public TexVertex setTexturePosition(float u, float v) {
        return new TexVertex(this.x, this.y, this.z, u, v);
    }
}
