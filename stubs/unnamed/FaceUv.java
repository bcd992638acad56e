// Stand-in for the game's model face texture coordinates: u and v from and to (in sixteenths) and a turn.
package unnamed;

public class FaceUv {
    public final float[] uvs;
    public final int rotation;

    public FaceUv(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }
}
