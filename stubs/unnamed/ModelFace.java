// Stand-in for the game's model face: the face it culls against, its tint, texture name and coordinates.
package unnamed;

public class ModelFace {
    public final EnumFacing cullFace;
    public final int tintIndex;
    public final String texture;
    public final FaceUv uv;

    public ModelFace(EnumFacing cullFace, int tintIndex, String texture, FaceUv uv) {
        this.cullFace = cullFace;
        this.tintIndex = tintIndex;
        this.texture = texture;
        this.uv = uv;
    }
}
