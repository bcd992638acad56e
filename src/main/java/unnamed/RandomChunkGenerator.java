/*
 * Builds terrain chunks from seeded noise and then decorates them. provideChunk seeds the shared
 * RNG from the chunk coordinates and calls fillTerrain. fillTerrain calls generateNoise, which
 * blends biome depth and scale into a coarse 5x33x5 density grid, then interpolates that grid into
 * stone and liquid blocks. buildSurface lets each biome rework its column, then carvers and
 * structure generators run and the biome ids are copied into the chunk. populate later reseeds
 * from the world seed and places structures, lakes, dungeons, decorations, ice and snow. The RNG,
 * biomeArray and noise buffers are reused by every call, so calls must not overlap, and any method
 * that reads settings needs a non-null options string.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Chunk generator whose noise generators are all seeded once from one Random in the constructor,
 * so the same seed and options always give the same terrain.
 */
public class RandomChunkGenerator implements ChunkGenerator
{
    /** RNG. */
    private Random random;
    /**
     * Sixteen-octave noise whose samples, divided by lowerLimitScale, give the lower density limit
     * in generateNoise.
     */
    private OctaveNoise minNoise;
    /**
     * Sixteen-octave noise whose samples, divided by upperLimitScale, give the upper density
     * limit.
     */
    private OctaveNoise maxNoise;
    /**
     * Eight-octave noise whose samples set the blend factor between the lower and upper limits;
     * its output is stored in depthBuffer.
     */
    private OctaveNoise mainNoise;
    /**
     * Four-octave noise sampled once per block column and passed to the biome surface builder.
     */
    private PerlinNoise surfaceNoise;
    public OctaveNoise depthNoise;
    /**
     * Source of heightBuffer, one 2D sample per noise column that shifts that column's base level.
     */
    public OctaveNoise scaleNoise;
    public OctaveNoise forestNoise;
    private World world;
    /** Are map structures going to be generated (e.g. strongholds) */
    private final boolean generateStructures;
    private WorldType terrainType;
    /**
     * Density samples for 5x5 columns of 33 cells each (825 values), indexed as (x * 5 + z) * 33 +
     * y.
     */
    private final double[] noiseColumn;
    /**
     * Fixed 5x5 distance kernel for biome blending, stored as weight[dx + 2 + (dz + 2) * 5].
     */
    private final float[] biomeWeights;
    private ChunkSettings settings;
    /** The biomes that are used to generate the chunk */
    private Biome[] biomeArray;
    /**
     * One surface noise value per block column of a chunk, 16x16 = 256.
     */
    private double[] sandNoiseBuffer;
    private MapGenerator caveGenerator = new CanyonCarver();
    /** Holds Stronghold Generator */
    private StrongholdGenerator strongholdGenerator = new StrongholdGenerator();
    /** Holds Village Generator */
    private VillageGenerator villageGenerator = new VillageGenerator();
    /** Holds Mineshaft Generator */
    private MineshaftGenerator mineshaftGenerator = new MineshaftGenerator();
    private TempleGenerator templeGenerator = new TempleGenerator();
    private MapGenerator canyonGenerator = new RavineCarver();
    private MonumentStructure monumentGenerator = new MonumentStructure();
    /**
     * Main-noise samples on the 5x33x5 grid, used as the limit blend factor rather than as a
     * depth.
     */
    double[] depthBuffer;
    double[] lowerNoiseBuffer;
    double[] upperNoiseBuffer;
    /**
     * 5x5 samples from scaleNoise, one per noise column.
     */
    double[] heightBuffer;
	/**
	 * Fill for non-solid cells below sea level; it becomes lava when the settings ask for lava
	 * oceans.
	 */
	private Block liquidBlock = Blocks.WATER;

    public RandomChunkGenerator(World worldIn, long seed, boolean generateStructures, String generatorOptions)
    {
        this.sandNoiseBuffer = new double[256];
        this.world = worldIn;
        this.generateStructures = generateStructures;
        this.terrainType = worldIn.getWorldInfo().getTerrainType();
        // Every noise generator below draws from this Random in turn, so reordering or adding a
        // constructor here changes all terrain for an existing seed.
        this.random = new Random(seed);
        this.minNoise = new OctaveNoise(this.random, 16);
        this.maxNoise = new OctaveNoise(this.random, 16);
        this.mainNoise = new OctaveNoise(this.random, 8);
        this.surfaceNoise = new PerlinNoise(this.random, 4);
        this.depthNoise = new OctaveNoise(this.random, 10);
        this.scaleNoise = new OctaveNoise(this.random, 16);
        this.forestNoise = new OctaveNoise(this.random, 8);
        this.noiseColumn = new double[825];
        this.biomeWeights = new float[25];

        for (int i = -2; i <= 2; ++i)
        {
            for (int j = -2; j <= 2; ++j)
            {
                // Weight falls off with distance from the centre, and the 0.2 keeps the centre
                // finite: centre 10/sqrt(0.2) ≈ 22.36, (1,0) ≈ 9.13, (2,2) = 10/sqrt(8.2) ≈ 3.49.
                float weight = 10.0F / MathHelper.sqrt((float)(i * i + j * j) + 0.2F);
                this.biomeWeights[i + 2 + (j + 2) * 5] = weight;
            }
        }

        // Only an options string fills settings; fillTerrain, generateNoise, provideChunk and
        // populate all read it.
        if (generatorOptions != null)
        {
            this.settings = ChunkSettings.Factory.parse(generatorOptions).build();
            this.liquidBlock = this.settings.useLavaOceans ? Blocks.LAVA : Blocks.WATER;
        }
    }

    public void fillTerrain(int chunkX, int chunkZ, BlockStorage storage){
        // Fetches a 10x10 grid at quarter resolution, starting 2 cells before the chunk, so every
        // one of the 5x5 noise columns has two cells of neighbours for the blend kernel.
        this.biomeArray = this.world.getBiomeProvider().getBiomesForGeneration(this.biomeArray, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        // Noise coordinates are in cells of 4 blocks horizontally, so chunk 3 starts at cell 12.
        this.generateNoise(chunkX * 4, 0, chunkZ * 4);

        // Trilinear interpolation of the coarse density grid into blocks
        for (int cellX = 0; cellX < 4; ++cellX)
        {
            // Cells cellX and cellX + 1 start 5 columns apart in noiseColumn, and neighbouring z
            // columns are 1 apart, so these four indices are the cell's corner columns.
            int rowStart = cellX * 5;
            int nextRowStart = (cellX + 1) * 5;

            for (int cellZ = 0; cellZ < 4; ++cellZ)
            {
                int index00 = (rowStart + cellZ) * 33;
                int index01 = (rowStart + cellZ + 1) * 33;
                int index10 = (nextRowStart + cellZ) * 33;
                int index11 = (nextRowStart + cellZ + 1) * 33;

                // Thirty-two cells of 8 blocks cover heights 0 to 255, and reading sample cellY +
                // 1 is why each column holds 33 samples.
                for (int cellY = 0; cellY < 32; ++cellY)
                {
                    // One eighth of the gap to the next sample is added per block layer; x and z
                    // use a quarter because a cell is 4 blocks wide.
                    double yStep = 0.125D;
                    double density00 = this.noiseColumn[index00 + cellY];
                    double density01 = this.noiseColumn[index01 + cellY];
                    double density10 = this.noiseColumn[index10 + cellY];
                    double density11 = this.noiseColumn[index11 + cellY];
                    double deltaY00 = (this.noiseColumn[index00 + cellY + 1] - density00) * yStep;
                    double deltaY01 = (this.noiseColumn[index01 + cellY + 1] - density01) * yStep;
                    double deltaY10 = (this.noiseColumn[index10 + cellY + 1] - density10) * yStep;
                    double deltaY11 = (this.noiseColumn[index11 + cellY + 1] - density11) * yStep;

                    for (int subY = 0; subY < 8; ++subY)
                    {
                        double xStep = 0.25D;
                        double densityAtZ0 = density00;
                        double densityAtZ1 = density01;
                        double stepX0 = (density10 - density00) * xStep;
                        double stepX1 = (density11 - density01) * xStep;

                        for (int subX = 0; subX < 4; ++subX)
                        {
                            double zStep = 0.25D;
                            double stepZ = (densityAtZ1 - densityAtZ0) * zStep;
                            // Starts one step back because the value is stepped before the test,
                            // so the first block gets densityAtZ0 itself.
                            double density = densityAtZ0 - stepZ;

                            for (int subZ = 0; subZ < 4; ++subZ)
                            {
                                // A positive density gives stone; otherwise a block below seaLevel
                                // gets the liquid, and any other block is left as the storage
                                // already holds it.
                                if ((density += stepZ) > 0.0D)
                                {
                                    storage.setState(cellX * 4 + subX, cellY * 8 + subY, cellZ * 4 + subZ, Blocks.STONE.getDefaultState());
                                }
                                else if (cellY * 8 + subY < this.settings.seaLevel)
                                {
                                    storage.setState(cellX * 4 + subX, cellY * 8 + subY, cellZ * 4 + subZ, this.liquidBlock.getDefaultState());
                                }
                            }

                            densityAtZ0 += stepX0;
                            densityAtZ1 += stepX1;
                        }

                        density00 += deltaY00;
                        density01 += deltaY01;
                        density10 += deltaY10;
                        density11 += deltaY11;
                    }
                }
            }
        }
    }

    /**
     * Samples the surface noise at block coordinates with a horizontal scale of 0.0625 and indexes
     * it as z + x * 16, the same layout as the biome array.
     */
    public void buildSurface(int x, int z, BlockStorage primer, Biome[] biomesIn)
    {
        double scale = 0.03125D;
        this.sandNoiseBuffer = this.surfaceNoise.generateRegion(this.sandNoiseBuffer, (double)(x * 16), (double)(z * 16), 16, 16, scale * 2.0D, scale * 2.0D, 1.0D);

        for (int i = 0; i < 16; ++i)
        {
            for (int j = 0; j < 16; ++j)
            {
                Biome biome = biomesIn[j + i * 16];
                // Biomes draw from the shared RNG in this column order, so changing the loop order
                // changes the surface of every chunk.
                biome.generateTerrainBlocks(this.world, this.random, primer, x * 16 + i, z * 16 + j, this.sandNoiseBuffer[j + i * 16]);
            }
        }
    }

    @Override
    public Chunk2 provideChunk(int chunkX, int chunkZ)
    {
        // Seeded from the chunk coordinates alone, so a chunk gets the same RNG stream in whatever
        // order chunks are generated; the world seed affects terrain only through the noise
        // generators.
        this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
        BlockStorage blocksStorage = new BlockStorage();
        this.fillTerrain(chunkX, chunkZ, blocksStorage);
        // This call must follow fillTerrain, because it overwrites the coarse grid that
        // generateNoise reads with per-block biomes for the surface and the chunk's biome ids.
        this.biomeArray = this.world.getBiomeProvider().getBiomesForChunk(this.biomeArray, chunkX * 16, chunkZ * 16, 16, 16);
        this.buildSurface(chunkX, chunkZ, blocksStorage, this.biomeArray);

        // Carvers and structure generators each work on the blocks left by the steps before them,
        // so their order shapes the result.
        if (this.settings.useCaves)
        {
            this.caveGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        if (this.settings.useCanyons)
        {
            this.canyonGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        if (this.settings.useMineshafts && this.generateStructures)
        {
            this.mineshaftGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        if (this.settings.useVillages && this.generateStructures)
        {
            this.villageGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        if (this.settings.useStrongholds && this.generateStructures)
        {
            this.strongholdGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        if (this.settings.useTemples && this.generateStructures)
        {
            this.templeGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        if (this.settings.useMonuments && this.generateStructures)
        {
            this.monumentGenerator.generate(this, this.world, chunkX, chunkZ, blocksStorage);
        }

        Chunk2 chunk = new Chunk2(this.world, blocksStorage, chunkX, chunkZ);
        byte[] biomeIds = chunk.getBiomeArray();

        // Relies on biomeArray holding at least as many entries as the chunk's id array; the byte
        // cast keeps only the low 8 bits of each id.
        for (int i = 0; i < biomeIds.length; ++i)
        {
            biomeIds[i] = (byte)this.biomeArray[i].id;
        }

        chunk.generateSkylightMap();
        return chunk;
    }

    private void generateNoise(int x, int y, int z)
    {
        // One height sample per column, for 5x5 columns.
        this.heightBuffer = this.scaleNoise.generateNoise(this.heightBuffer, x, z, 5, 5, (double)this.settings.heightNoiseScaleX, (double)this.settings.heightNoiseScaleZ, (double)this.settings.heightNoiseScaleExponent);
        float coordinateScale = this.settings.coordinateScale;
        float heightScale = this.settings.heightScale;
        this.depthBuffer = this.mainNoise.generateNoise(this.depthBuffer, x, y, z, 5, 33, 5, (double)(coordinateScale / this.settings.mainNoiseScaleX), (double)(heightScale / this.settings.mainNoiseScaleY), (double)(coordinateScale / this.settings.mainNoiseScaleZ));
        this.lowerNoiseBuffer = this.minNoise.generateNoise(this.lowerNoiseBuffer, x, y, z, 5, 33, 5, (double)coordinateScale, (double)heightScale, (double)coordinateScale);
        this.upperNoiseBuffer = this.maxNoise.generateNoise(this.upperNoiseBuffer, x, y, z, 5, 33, 5, (double)coordinateScale, (double)heightScale, (double)coordinateScale);
        // noiseIndex walks 0 to 824 in x, z, y order, matching the layout fillTerrain reads;
        // heightIndex walks 0 to 24.
        int noiseIndex = 0;
        int heightIndex = 0;

        for (int columnX = 0; columnX < 5; ++columnX)
        {
            for (int columnZ = 0; columnZ < 5; ++columnZ)
            {
                float scaleSum = 0.0F;
                float depthSum = 0.0F;
                float weightSum = 0.0F;
                int radius = 2;
                // The +2 skips the grid margin, so column (0,0) reads grid entry 2 + 2 * 10 = 22.
                Biome biome = this.biomeArray[columnX + 2 + (columnZ + 2) * 10];

                // Weighted average of depth and scale over the surrounding biomes
                for (int offsetX = -radius; offsetX <= radius; ++offsetX)
                {
                    for (int offsetZ = -radius; offsetZ <= radius; ++offsetZ)
                    {
                        Biome neighborBiome = this.biomeArray[columnX + offsetX + 2 + (columnZ + offsetZ + 2) * 10];
                        float depth = this.settings.biomeDepthOffset + neighborBiome.baseHeight * this.settings.biomeDepthWeight;
                        float scale = this.settings.biomeScaleOffset + neighborBiome.heightVariation * this.settings.biomeScaleWeight;

                        // Amplified worlds stretch only raised biomes: depth 0.5 becomes 2.0 and
                        // scale 0.2 becomes 1.8.
                        if (this.terrainType == WorldType.AMPLIFIED && depth > 0.0F)
                        {
                            depth = 1.0F + depth * 2.0F;
                            scale = 1.0F + scale * 4.0F;
                        }

                        // Dividing by depth + 2 lowers the pull of raised neighbours, and
                        // neighbours higher than the centre biome are halved again, so low ground
                        // blends in more than high ground.
                        float weight = this.biomeWeights[offsetX + 2 + (offsetZ + 2) * 5] / (depth + 2.0F);

                        if (neighborBiome.baseHeight > biome.baseHeight)
                        {
                            weight /= 2.0F;
                        }

                        scaleSum += scale * weight;
                        depthSum += depth * weight;
                        weightSum += weight;
                    }
                }

                // When all 25 neighbours share depth d and scale s, the weights cancel and the
                // averages are exactly d and s; for d = 0.5 the next lines give depth (2 - 1) / 8
                // = 0.125.
                scaleSum = scaleSum / weightSum;
                depthSum = depthSum / weightSum;
                scaleSum = scaleSum * 0.9F + 0.1F;
                depthSum = (depthSum * 4.0F - 1.0F) / 8.0F;
                // The raw height noise is squashed into a small offset: negatives are folded to
                // 0.3 times their size, positive results are clamped to at most 0.125, and
                // negative ones to at least -1 / 2.8 ≈ -0.357.
                double heightNoise = (double)this.heightBuffer[heightIndex] / 8000.0D;

                if (heightNoise < 0.0D)
                {
                    heightNoise = -heightNoise * 0.3D;
                }

                // For example, a raw 4000 gives 0.5, then -0.5, halved to -0.25, then ≈ -0.089
                // after the two divisions; a raw 8000 gives 1.0 and ends at 0.125.
                heightNoise = heightNoise * 3.0D - 2.0D;

                if (heightNoise < 0.0D)
                {
                    heightNoise = heightNoise / 2.0D;

                    if (heightNoise < -1.0D)
                    {
                        heightNoise = -1.0D;
                    }

                    heightNoise = heightNoise / 1.4D;
                    heightNoise = heightNoise / 2.0D;
                }
                else
                {
                    if (heightNoise > 1.0D)
                    {
                        heightNoise = 1.0D;
                    }

                    heightNoise = heightNoise / 8.0D;
                }

                ++heightIndex;
                double depthValue = (double)depthSum;
                double scaleValue = (double)scaleSum;
                depthValue = depthValue + heightNoise * 0.2D;
                depthValue = depthValue * (double)this.settings.baseSize / 8.0D;
                // baseLevel is in vertical cells: with baseSize 8 and depthValue 0.125 it is 8.5
                // cells, about 68 blocks.
                double baseLevel = (double)this.settings.baseSize + depthValue * 4.0D;

                for (int cellY = 0; cellY < 33; ++cellY)
                {
                    // The distance from baseLevel is negative below it and becomes a gradient that
                    // the blended noise has to overcome; a larger biome scale flattens it and
                    // gives rougher terrain.
                    double falloff = ((double)cellY - baseLevel) * (double)this.settings.stretchY * 128.0D / 256.0D / scaleValue;

                    if (falloff < 0.0D)
                    {
                        // Below the base level the gradient is four times as steep, so density
                        // climbs fast with depth and the ground fills in.
                        falloff *= 4.0D;
                    }

                    double lowerLimit = this.lowerNoiseBuffer[noiseIndex] / (double)this.settings.lowerLimitScale;
                    double upperLimit = this.upperNoiseBuffer[noiseIndex] / (double)this.settings.upperLimitScale;
                    double mix = (this.depthBuffer[noiseIndex] / 10.0D + 1.0D) / 2.0D;
                    double density = MathHelper.clampedLerp(lowerLimit, upperLimit, mix) - falloff;

                    // Fade the top three cells towards -10
                    if (cellY > 29)
                    {
                        double topBlend = (double)((float)(cellY - 29) / 3.0F);
                        density = density * (1.0D - topBlend) + -10.0D * topBlend;
                    }

                    this.noiseColumn[noiseIndex] = density;
                    ++noiseIndex;
                }
            }
        }
    }

    @Override
    public boolean chunkExists(int x, int z)
    {
        // Every position counts as present here, because chunks are built on request.
        return true;
    }

    @Override
    public void populate(ChunkGenerator chunkProvider, int x, int z)
    {
        // The flag stays set for the whole decoration pass and is cleared at the end of this
        // method.
        BlockFalling.instantFall = true;
        int blockX = x * 16;
        int blockZ = z * 16;
        BlockPos blockpos = new BlockPos(blockX, 0, blockZ);
        // The biome is read at the far corner of the chunk, inside the 16x16 area at offsets 8 to
        // 23 where lakes, dungeons and snow are placed.
        Biome biome = this.world.getBiome(blockpos.add(16, 0, 16));
        this.random.setSeed(this.world.getSeed());
        // Halving and doubling, then adding 1, makes each multiplier odd; the chunk seed below is
        // (x * a + z * b) XOR world seed, since + binds tighter than ^.
        long seedMultiplierX = this.random.nextLong() / 2L * 2L + 1L;
        long seedMultiplierZ = this.random.nextLong() / 2L * 2L + 1L;
        this.random.setSeed((long)x * seedMultiplierX + (long)z * seedMultiplierZ ^ this.world.getSeed());
        boolean villageGenerated = false;
    	ChunkPos chunkpos = new ChunkPos(x, z);

        if (this.settings.useMineshafts && this.generateStructures)
        {
            this.mineshaftGenerator.generateStructure(this.world, this.random, chunkpos);
        }

        if (this.settings.useVillages && this.generateStructures)
        {
            villageGenerated = this.villageGenerator.generateStructure(this.world, this.random, chunkpos);
        }

        if (this.settings.useStrongholds && this.generateStructures)
        {
            this.strongholdGenerator.generateStructure(this.world, this.random, chunkpos);
        }

        if (this.settings.useTemples && this.generateStructures)
        {
            this.templeGenerator.generateStructure(this.world, this.random, chunkpos);
        }

        if (this.settings.useMonuments && this.generateStructures)
        {
            this.monumentGenerator.generateStructure(this.world, this.random, chunkpos);
        }

        // nextInt is only reached when the earlier tests pass, so those tests change how much of
        // the RNG stream the later features see; waterLakeChance must be positive for nextInt.
        if (biome != Biome.DESERT && biome != Biome.DESERT_HILLS && this.settings.useWaterLakes && !villageGenerated && this.random.nextInt(this.settings.waterLakeChance) == 0)
        {
            int lakeX = this.random.nextInt(16) + 8;
            int lakeY = this.random.nextInt(256);
            int lakeZ = this.random.nextInt(16) + 8;
            (new LakeGenerator(Blocks.WATER)).generate(this.world, this.random, blockpos.add(lakeX, lakeY, lakeZ));
        }

        // The RNG is used here before useLavaLakes is checked, so lava lakes consume random values
        // even when disabled; lavaLakeChance must be at least 10 or nextInt gets a zero bound.
        if (!villageGenerated && this.random.nextInt(this.settings.lavaLakeChance / 10) == 0 && this.settings.useLavaLakes)
        {
            int lavaLakeX = this.random.nextInt(16) + 8;
            // The nested nextInt leans heights toward the bottom: the inner bound is 8 to 255, so
            // y ranges from 0 to 254.
            int lavaLakeY = this.random.nextInt(this.random.nextInt(248) + 8);
            int lavaLakeZ = this.random.nextInt(16) + 8;

            // Lava lakes below height 63 are always placed; higher ones get a second 1 in
            // (lavaLakeChance / 8) roll.
            if (lavaLakeY < 63 || this.random.nextInt(this.settings.lavaLakeChance / 8) == 0)
            {
                (new LakeGenerator(Blocks.LAVA)).generate(this.world, this.random, blockpos.add(lavaLakeX, lavaLakeY, lavaLakeZ));
            }
        }

        if (this.settings.useDungeons)
        {
            // dungeonChance is the number of placement attempts, not a probability.
            for (int dungeonIndex = 0; dungeonIndex < this.settings.dungeonChance; ++dungeonIndex)
            {
                int dungeonX = this.random.nextInt(16) + 8;
                int dungeonY = this.random.nextInt(256);
                int dungeonZ = this.random.nextInt(16) + 8;
                (new WorldGenDungeons()).generate(this.world, this.random, blockpos.add(dungeonX, dungeonY, dungeonZ));
            }
        }

        biome.decorate(this.world, this.random, new BlockPos(blockX, 0, blockZ));
        SnowLayerGenerator.generate(this.world, biome, blockX + 8, blockZ + 8, 16, 16, this.random);
        // Moves to the centre of the 2x2 chunk area so the ice and snow pass covers the same
        // offsets as the features above.
        blockpos = blockpos.add(8, 0, 8);

        // Freeze exposed water and lay snow on the top surface
        for (int offsetX = 0; offsetX < 16; ++offsetX)
        {
            for (int offsetZ = 0; offsetZ < 16; ++offsetZ)
            {
                // The top precipitation block of each column receives snow, and the block under it
                // can turn to ice; flag 2 is passed on both writes.
                BlockPos surfacePos = this.world.getPrecipitationHeight(blockpos.add(offsetX, 0, offsetZ));
                BlockPos belowPos = surfacePos.down();

                if (this.world.canBlockFreeze(belowPos))
                {
                    this.world.setBlockState(belowPos, Blocks.ICE.getDefaultState(), 2);
                }

                if (this.world.canSnowAt(surfacePos, true))
                {
                    this.world.setBlockState(surfacePos, Blocks.SNOW_LAYER.getDefaultState(), 2);
                }
            }
        }

        BlockFalling.instantFall = false;
    }

    @Override
    public boolean populateStructures(ChunkGenerator provider, Chunk2 chunk, int x, int z)
    {
        boolean generated = false;

        // Only monuments are retried here, and only while the chunk's inhabited time is below
        // 3600; the RNG is used in whatever state earlier calls left it.
        if (this.settings.useMonuments && this.generateStructures && chunk.getInhabitedTime() < 3600L)
        {
            generated |= this.monumentGenerator.generateStructure(this.world, this.random, new ChunkPos(x, z));
        }

        return generated;
    }

    @Override
    public boolean saveChunks(boolean isStructureAllowed, MessageSink progress)
    {
        return true;
    }

    @Override
    public void saveExtraData() {}

    @Override
    public boolean unloadQueuedChunks()
    {
        return false;
    }

    @Override
    public boolean canSave()
    {
        return true;
    }

    @Override
    public String makeString()
    {
        return "RandomLevelSource";
    }

    @Override
    public List getPossibleCreatures(CreatureType type, BlockPos pos)
    {
        Biome biome = this.world.getBiome(pos);

        // The temple check does not read useTemples, but the monument check needs useMonuments;
        // positions in neither get the biome's own list.
        if (this.generateStructures)
        {
            if (type == CreatureType.MONSTER && this.templeGenerator.isStartInTemple(pos))
            {
                return this.templeGenerator.getSpawnList();
            }

            if (type == CreatureType.MONSTER && this.settings.useMonuments && this.monumentGenerator.isPositionInStructure(this.world, pos))
            {
                return this.monumentGenerator.getSpawnList();
            }
        }

        return biome.getSpawnableList(type);
    }

    @Override
    public BlockPos getNearestStructurePos(World worldIn, String structureName, BlockPos pos)
    {
        // Only the exact, case-sensitive name "Stronghold" is answered; any other name gives null.
        return "Stronghold".equals(structureName) && this.strongholdGenerator != null ? this.strongholdGenerator.findNearestStronghold(worldIn, pos) : null;
    }

    @Override
    public int getLoadedChunkCount()
    {
    	return 0;
    }

    /**
     * Runs the same structure steps as provideChunk, with the same gating, but passes null storage
     * and runs no carvers.
     */
    @Override
    public void recreateStructures(Chunk2 chunk, int chunkX, int chunkZ) {
    	if (this.settings.useMineshafts && this.generateStructures)
        {
            this.mineshaftGenerator.generate(this, this.world, chunkX, chunkZ, null);
        }

        if (this.settings.useVillages && this.generateStructures)
        {
            this.villageGenerator.generate(this, this.world, chunkX, chunkZ, null);
        }

        if (this.settings.useStrongholds && this.generateStructures)
        {
            this.strongholdGenerator.generate(this, this.world, chunkX, chunkZ, null);
        }

        if (this.settings.useTemples && this.generateStructures)
        {
            this.templeGenerator.generate(this, this.world, chunkX, chunkZ, null);
        }

        if (this.settings.useMonuments && this.generateStructures)
        {
            this.monumentGenerator.generate(this, this.world, chunkX, chunkZ, null);
        }
    }

    @Override
    public Chunk2 provideChunkAt(BlockPos pos) {
    	// The arithmetic shift floors toward negative infinity, so block x = -1 maps to chunk -1
    	// and -17 to chunk -2.
    	return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }
}
