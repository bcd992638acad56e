package unnamed;

public class EnumSlotView extends ChunkRenderer
{
    private final int firstListId;

    public EnumSlotView(World worldIn, RenderGlobal blockIn, BlockPos blockPosIn, int renderChunkPosIn)
    {
        super(worldIn, blockIn, blockPosIn, renderChunkPosIn);
        // firstListId is the base of a range with one index per render layer; the same range size is
        // passed to release in deleteBuffers.
        this.firstListId = SlotHelper.allocate(BlockRenderLayer.values().length);
    }

    public int slotIndexFor(BlockRenderLayer layerIn, ChunkVisibility visibility)
    {
        // Returns -1 when visibility lets the layer pass; otherwise returns the base plus the
        // layer ordinal.
        return !visibility.canPass(layerIn) ? this.firstListId + layerIn.ordinal() : -1;
    }

    @Override
    public void deleteBuffers()
    {
        super.deleteBuffers();
        SlotHelper.release(this.firstListId, BlockRenderLayer.values().length);
    }
}
