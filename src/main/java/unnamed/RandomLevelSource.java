/*
 * Builds terrain chunks from layered noise. provideChunk reseeds the shared Random from the chunk
 * coordinates and has fillNoise sample a coarse density grid through generateNoise, interpolating
 * it to blocks. It then runs buildSurface and wraps the storage in a Chunk2 with biome ids and a
 * skylight map. The noise buffers and heightField are fields that each call reuses and overwrites,
 * and populate draws from the Random as the last provideChunk left it.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomLevelSource implements ChunkGenerator
{
    /**
     * Seeded from the world seed before the five noise generators are built in a fixed order;
     * provideChunk reseeds it per chunk afterwards.
     */
    private Random random;
    private OctaveNoise minNoise;
    private OctaveNoise maxNoise;
    private OctaveNoise mainNoise;
    public OctaveNoise sandNoise;
    public OctaveNoise gravelNoise;
    private World world;
    /**
     * Density grid stored x-major with y fastest: sample (x, y, z) is at (x * sizeZ + z) * sizeY +
     * y, 3 * 33 * 3 = 297 values.
     */
    private double[] heightField;
    private Biome[] biomes;
    double[] mainNoiseBuffer;
    double[] minNoiseBuffer;
    double[] maxNoiseBuffer;
    double[] sandNoiseBuffer;
    double[] gravelNoiseBuffer;

    public RandomLevelSource(World worldIn, long seed)
    {
        this.world = worldIn;
        this.random = new Random(seed);
        this.minNoise = new OctaveNoise(this.random, 16);
        this.maxNoise = new OctaveNoise(this.random, 16);
        this.mainNoise = new OctaveNoise(this.random, 8);
        this.sandNoise = new OctaveNoise(this.random, 10);
        this.gravelNoise = new OctaveNoise(this.random, 16);
    }

    public void fillNoise(int chunkX, int chunkZ, BlockStorage blockStorage)
    {
        // Two cells per horizontal axis, 8 blocks each, cover 16 blocks, and each cell reads both
        // corners, hence cells + 1 samples. Offsets are chunk * 2, so chunk 3 samples columns 6 to
        // 8 and chunk 4 starts at 8, sharing the edge samples.
        byte cells = 2;
        int sizeX = cells + 1;
        byte sizeY = 33;
        int sizeZ = cells + 1;
        this.heightField = this.generateNoise(this.heightField, chunkX * cells, 0, chunkZ * cells, sizeX, sizeY, sizeZ);

        // Interpolates the coarse noise grid down to single blocks
        for (int cellX = 0; cellX < cells; ++cellX)
        {
            for (int cellZ = 0; cellZ < cells; ++cellZ)
            {
                for (int cellY = 0; cellY < 32; ++cellY)
                {
                    // Each of the 32 vertical cells spans 4 blocks, so the corner values advance a
                    // quarter of their cell-top difference per block.
                    double yStep = 0.25D;
                    double noise000 = this.heightField[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
                    double noise001 = this.heightField[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
                    double noise100 = this.heightField[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
                    double noise101 = this.heightField[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
                    double dNoise000 = (this.heightField[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - noise000) * yStep;
                    double dNoise001 = (this.heightField[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - noise001) * yStep;
                    double dNoise100 = (this.heightField[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - noise100) * yStep;
                    double dNoise101 = (this.heightField[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - noise101) * yStep;

                    for (int yIdx = 0; yIdx < 4; ++yIdx)
                    {
                        double subStep = 0.125D;
                        double lerpA = noise000;
                        double lerpB = noise001;
                        // Along x the value moves from the cellX corner to the cellX + 1 corner in
                        // 8 steps, for the cellZ edge (lerpA) and the cellZ + 1 edge (lerpB); the
                        // inner loop then walks z from lerpA to lerpB.
                        double deltaA = (noise100 - noise000) * subStep;
                        double deltaB = (noise101 - noise001) * subStep;

                        for (int xIdx = 0; xIdx < 8; ++xIdx)
                        {
                            double zStep = 0.125D;
                            double density = lerpA;
                            double densityStep = (lerpB - lerpA) * zStep;

                            for (int zIdx = 0; zIdx < 8; ++zIdx)
                            {
                                // Positive density becomes END_STONE; zero or below is written as
                                // a null state.
                                IBlockState state = null;

                                if (density > 0.0D)
                                {
                                    state = Blocks.END_STONE.getDefaultState();
                                }

                                int blockX = xIdx + cellX * 8;
                                int blockY = yIdx + cellY * 4;
                                int blockZ = zIdx + cellZ * 8;
                                blockStorage.setState(blockX, blockY, blockZ, state);

                                density += densityStep;
                            }

                            lerpA += deltaA;
                            lerpB += deltaB;
                        }

                        noise000 += dNoise000;
                        noise001 += dNoise001;
                        noise100 += dNoise100;
                        noise101 += dNoise101;
                    }
                }
            }
        }
    }

    public void buildSurface(BlockStorage blockStorage)
    {
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                byte fillDepth = 1;
                // Each column is scanned from y = 127 down; layersLeft is -1 in air, the first
                // STONE after air gets fillState and starts a run of fillDepth STONE blocks given
                // subState, and further STONE is left alone until the next air gap.
                int layersLeft = -1;
                IBlockState fillState = Blocks.END_STONE.getDefaultState();
                IBlockState subState = Blocks.END_STONE.getDefaultState();

                for (int y = 127; y >= 0; y--)
                {
                    IBlockState state = blockStorage.getState(x, y, z);

                    if (state.getBlock().getMaterial() == Material.AIR)
                    {
                        layersLeft = -1;
                    }
                    else if (state.getBlock() == Blocks.STONE)
                    {
                        if (layersLeft == -1)
                        {
                            if (fillDepth <= 0)
                            {
                                fillState = Blocks.AIR.getDefaultState();
                                subState = Blocks.END_STONE.getDefaultState();
                            }

                            layersLeft = fillDepth;

                            if (y >= 0)
                            {
                                blockStorage.setState(x, y, z, fillState);
                            }
                            else
                            {
                                blockStorage.setState(x, y, z, subState);
                            }
                        }
                        else if (layersLeft > 0)
                        {
                            --layersLeft;
                            blockStorage.setState(x, y, z, subState);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Chunk2 provideChunk(int chunkX, int chunkZ)
    {
        // The same chunk coordinates always give the same seed, so a chunk's Random sequence
        // repeats when it is generated again.
        this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
        BlockStorage blockStorage = new BlockStorage();
        this.biomes = this.world.getBiomeProvider().getBiomes(this.biomes, chunkX * 16, chunkZ * 16, 16, 16);
        // fillNoise must run before buildSurface, which reads the states it wrote.
        this.fillNoise(chunkX, chunkZ, blockStorage);
        this.buildSurface(blockStorage);
        Chunk2 chunk = new Chunk2(this.world, blockStorage, chunkX, chunkZ);
        byte[] biomeArray = chunk.getBiomeArray();

        for (int i = 0; i < biomeArray.length; ++i)
        {
            biomeArray[i] = (byte)this.biomes[i].id;
        }

        chunk.generateSkylightMap();
        return chunk;
    }

    private double[] generateNoise(double[] buffer, int xOffset, int yOffset, int zOffset, int sizeX, int sizeY, int sizeZ)
    {
        // Allocated only when null; callers store the returned array and pass it back, so later
        // calls must use the same sizes.
        if (buffer == null)
        {
            buffer = new double[sizeX * sizeY * sizeZ];
        }

        double scaleXZ = 684.412D;
        double scaleY = 684.412D;
        this.sandNoiseBuffer = this.sandNoise.generateNoise(this.sandNoiseBuffer, xOffset, zOffset, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
        this.gravelNoiseBuffer = this.gravelNoise.generateNoise(this.gravelNoiseBuffer, xOffset, zOffset, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
        // Doubling gives 1368.824 horizontally; main noise then uses 1368.824 / 80 ≈ 17.11 and
        // 684.412 / 160 ≈ 4.28, while min and max use the full scales.
        scaleXZ = scaleXZ * 2.0D;
        this.mainNoiseBuffer = this.mainNoise.generateNoise(this.mainNoiseBuffer, xOffset, yOffset, zOffset, sizeX, sizeY, sizeZ, scaleXZ / 80.0D, scaleY / 160.0D, scaleXZ / 80.0D);
        this.minNoiseBuffer = this.minNoise.generateNoise(this.minNoiseBuffer, xOffset, yOffset, zOffset, sizeX, sizeY, sizeZ, scaleXZ, scaleY, scaleXZ);
        this.maxNoiseBuffer = this.maxNoise.generateNoise(this.maxNoiseBuffer, xOffset, yOffset, zOffset, sizeX, sizeY, sizeZ, scaleXZ, scaleY, scaleXZ);
        int index = 0;

        for (int x = 0; x < sizeX; ++x)
        {
            for (int z = 0; z < sizeZ; ++z)
            {
                float fx = (float)(x + xOffset) / 1.0F;
                float fz = (float)(z + zOffset) / 1.0F;
                // offset drops 8 per grid cell of distance from grid (0, 0): 100 at the origin,
                // capped to 80; 20 at distance 10, which is 80 blocks; -100 from distance 25
                // outward.
                float offset = 100.0F - MathHelper.sqrt(fx * fx + fz * fz) * 8.0F;

                if (offset > 80.0F)
                {
                    offset = 80.0F;
                }

                if (offset < -100.0F)
                {
                    offset = -100.0F;
                }

                for (int y = 0; y < sizeY; ++y)
                {
                    double noise = 0.0D;
                    double minValue = this.minNoiseBuffer[index] / 512.0D;
                    double maxValue = this.maxNoiseBuffer[index] / 512.0D;
                    // Maps main noise from -10..10 onto 0..1 to blend min and max; outside that
                    // range min or max is taken outright.
                    double blend = (this.mainNoiseBuffer[index] / 10.0D + 1.0D) / 2.0D;

                    if (blend < 0.0D)
                    {
                        noise = minValue;
                    }
                    else if (blend > 1.0D)
                    {
                        noise = maxValue;
                    }
                    else
                    {
                        noise = minValue + (maxValue - minValue) * blend;
                    }

                    noise -= 8.0D;
                    noise += (double)offset;
                    byte margin = 2;
                    double t;

                    // With sizeY = 33, sizeY / 2 - margin is 14, so samples above 14 are pulled
                    // toward -3000 by (y - 14) / 64; the top sample y = 32 gets t ≈ 0.28.
                    if (y > sizeY / 2 - margin)
                    {
                        t = (double)((float)(y - (sizeY / 2 - margin)) / 64.0F);
                        t = MathHelper.clamp(t, 0.0D, 1.0D);
                        noise = noise * (1.0D - t) + -3000.0D * t;
                    }

                    margin = 8;

                    if (y < margin)
                    {
                        // Below y = 8 the value is pulled toward -30 with t = (8 - y) / 7: y = 1
                        // gives t = 1 and exactly -30, y = 0 gives t = 8 / 7.
                        t = (double)((float)(margin - y) / ((float)margin - 1.0F));
                        noise = noise * (1.0D - t) + -30.0D * t;
                    }

                    buffer[index] = noise;
                    // y advances innermost, matching the layout fillNoise reads; the min, max and
                    // main buffers are read at this same index.
                    ++index;
                }
            }
        }

        return buffer;
    }

    @Override
    public boolean chunkExists(int chunkX, int chunkZ)
    {
        return true;
    }

    @Override
    public void populate(ChunkGenerator chunkGenerator, int chunkX, int chunkZ)
    {
        // instantFall is on only for the decorate call.
        BlockFalling.instantFall = true;
        BlockPos blockPos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        // Decorates with the biome one chunk along +x and +z, from this chunk's corner position.
        this.world.getBiome(blockPos.add(16, 0, 16)).decorate(this.world, this.random, blockPos);
        BlockFalling.instantFall = false;
    }

    @Override
    public boolean populateStructures(ChunkGenerator chunkGenerator, Chunk2 chunk, int chunkX, int chunkZ)
    {
        return false;
    }

    @Override
    public boolean saveChunks(boolean saveAllChunks, MessageSink progressCallback)
    {
        return true;
    }

    @Override
    public void saveExtraData() {}

    @Override
    public boolean canSave()
    {
        return false;
    }

    @Override
    public boolean unloadQueuedChunks()
    {
        return true;
    }

    @Override
    public String makeString()
    {
        return "RandomLevelSource";
    }

    @Override
    public List getPossibleCreatures(CreatureType creatureType, BlockPos blockPos)
    {
        // Answered by the chunk holding blockPos, not by this generator.
        return this.world.getChunkFromBlockCoords(blockPos).getPossibleCreatures(creatureType);
    }

    @Override
    public BlockPos getNearestStructurePos(World worldIn, String structureName, BlockPos blockPos)
    {
        return null;
    }

    @Override
    public int getLoadedChunkCount()
    {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk2 chunk, int chunkX, int chunkZ) {}

    @Override
    public Chunk2 provideChunkAt(BlockPos blockPos)
    {
        // The arithmetic shift divides by 16 rounding down, so block x = -1 falls in chunk -1 and
        // x = 16 in chunk 1.
        return this.provideChunk(blockPos.getX() >> 4, blockPos.getZ() >> 4);
    }
}
