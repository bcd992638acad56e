/*
 * Caches block states and light levels for a cubic region in flat arrays of 20×20×20 slots,
 * filling each slot on its first read and reusing it afterwards. Light values come from the
 * superclass and block states from the region's chunk array. Both caches share one index, built
 * from a position's offset to an origin placed the light radius below the region's start corner.
 */
package unnamed;

import java.util.Arrays;

public class CachedBlockView extends RegionCache
{
    private static final IBlockState air = Blocks.AIR.getDefaultState();

    private final BlockPos origin;

    private int[] lightCache;
    private IBlockState[] stateCache;

    public CachedBlockView(World world, BlockPos from, BlockPos to, int lightRaycastRadius)
    {
        super(world, from, to, lightRaycastRadius);

        // Shifting by the radius on every axis keeps the offsets of positions up to that distance
        // below `from` non-negative; e.g. radius 1 and from (16,64,16) give origin (15,63,15).
        this.origin = from.subtract(new Vec3i(lightRaycastRadius, lightRaycastRadius, lightRaycastRadius));
        this.lightCache = new int[20 * 20 * 20];
        // -1 marks a light slot not yet filled, just as null does in the state array.
        Arrays.fill(this.lightCache, -1);
        this.stateCache = new IBlockState[20 * 20 * 20];
    }
    @Override
    public TileEntity getTileEntity(BlockPos pos)
    {
        // An arithmetic shift by 4 floor-divides by 16, so x = -1 gives chunk -1 rather than 0;
        // subtracting the minimum chunk coordinates then turns this into indices into `chunks`.
        int rX = pos.getX() >> 4;
        int rZ = pos.getZ() >> 4;

        rX -= this.minChunkX;
        rZ -= this.minChunkZ;


        return this.chunks[rX][rZ].getTileEntity(pos, Chunk2.CreateMode.QUEUED);
    }

    @Override
    public int getLightLevel(BlockPos pos, int light)
    {
        int idx = this.cacheIndex(pos);
        int cache = this.lightCache[idx];
        if (cache == -1)
        {
            cache = super.getLightLevel(pos, light);
            this.lightCache[idx] = cache;
        }
        return cache;
    }

    @Override
    public IBlockState getBlockState(BlockPos pos)
    {
        int idx = this.cacheIndex(pos);
        IBlockState cache = this.stateCache[idx];
        if (cache == null)
        {
            cache = this.loadState(pos);
            this.stateCache[idx] = cache;
        }
        return cache;
    }

    private IBlockState loadState(BlockPos pos)
    {
        // Heights outside 0..255 are answered as air without touching any chunk, and that air is
        // cached like any other state.
        if (pos.getY() < 0 || pos.getY() >= 256) return CachedBlockView.air;

        int rX = pos.getX() >> 4;
        int rZ = pos.getZ() >> 4;

        rX -= this.minChunkX;
        rZ -= this.minChunkZ;

        return this.chunks[rX][rZ].getBlockState(pos);
    }


    private int cacheIndex(BlockPos pos)
    {
        int localX = pos.getX() - this.origin.getX();
        int localY = pos.getY() - this.origin.getY();
        int localZ = pos.getZ() - this.origin.getZ();

        // X is the slowest axis and Y the fastest; an offset of (1,2,3) gives 1*400 + 3*20 + 2 =
        // 462.
        return localX * 20 * 20 + localZ * 20 + localY;
    }
}
