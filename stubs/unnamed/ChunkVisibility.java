// Stand-in for the game's compiled chunk: which block layers a compiled section has quads in.
package unnamed;

public class ChunkVisibility {
    public static final ChunkVisibility DUMMY = new ChunkVisibility();
    private final boolean[] layerUsed = new boolean[BlockRenderLayer.values().length];

    public void setLayerUsed(BlockRenderLayer layer) {
        this.layerUsed[layer.ordinal()] = true;
    }

    /**
     * True where the layer has nothing to draw.
     */
    public boolean canPass(BlockRenderLayer layer) {
        return !this.layerUsed[layer.ordinal()];
    }
}
