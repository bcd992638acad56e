// Stand-in for the game's baked quad: the vertex data of one face (position and texture coordinates), its tint and facing.
package unnamed;

public class BakedQuad {
    /**
     * Floats here; the game's quad packs its vertex data in ints.
     */
    private final float[] vertexData;
    private final int tintIndex;
    private final EnumFacing face;

    public BakedQuad(float[] vertexData, int tintIndex, EnumFacing face) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
    }
}
