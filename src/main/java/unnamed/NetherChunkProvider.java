/*
 * Generates nether-style chunks and decorates them. provideChunk reseeds the shared Random from
 * the chunk coordinates, then calls fillTerrain, which expands a coarse 5x17x5 density grid from
 * generateNoiseArray into 16x128x16 blocks of lava and netherrack. buildSurface then lays soul
 * sand, gravel and bedrock, and the cave and fortress generators carve into the result.
 * fillTerrain must run before buildSurface, because buildSurface only rewrites the netherrack that
 * fillTerrain placed. populate draws features from the same Random without reseeding it, so its
 * output depends on the Random's state after earlier calls.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class NetherChunkProvider implements ChunkGenerator {

    private final World world;
    private final boolean generateStructures;
    private final Random random;
    /**
     * Column buffers of 16x16 = 256 values, one per x/z column. Each generateNoise call is passed
     * the old buffer and its result is stored back.
     */
    private double[] sandNoise = new double[256];
    private double[] gravelNoise = new double[256];
    private double[] depthNoise = new double[256];
    /**
     * Starts null; the first generateNoiseArray call allocates 5*17*5 = 425 entries, and later
     * calls reuse that array.
     */
    private double[] mainNoise;
    private final OctaveNoise minLimitNoise;
    private final OctaveNoise maxLimitNoise;
    private final OctaveNoise mainSelectorNoise;
    private final OctaveNoise sandNoiseGen;
    private final OctaveNoise depthNoiseGen;
    public final OctaveNoise floorNoise;
    public final OctaveNoise ceilingNoise;
    private final DispersedOreGenerator dispersedOreGen;
    private final LavaLakeGenerator lavaLakeGen;
    private final QuartzGenerator quartzGen;
    private final WorldGenerator quartzOreGen;
    private final BlockSurroundGenerator hiddenLavaGen;
    private final BlockSurroundGenerator lavaSpringGen;
    private final FlowerPatchGenerator brownMushroomGen;
    private final FlowerPatchGenerator redMushroomGen;
    private final FortressGenerator fortressGen;
    private final MapGenerator caveGen;
    /**
     * Buffers handed back to generateNoise on every call and replaced by its result.
     */
    double[] mainSelectorArray;
    double[] minLimitArray;
    double[] maxLimitArray;
    double[] floorNoiseArray;
    double[] ceilingNoiseArray;

    public NetherChunkProvider(World world, boolean generateStructures, long seed) {
        this.dispersedOreGen = new DispersedOreGenerator();
        this.lavaLakeGen = new LavaLakeGenerator();
        this.quartzGen = new QuartzGenerator();
        this.quartzOreGen = new OreGenerator(Blocks.QUARTZ_ORE.getDefaultState(), 14, BlockMatcher.forBlock(Blocks.NETHERRACK));
        this.hiddenLavaGen = new BlockSurroundGenerator(Blocks.FLOWING_LAVA, true);
        this.lavaSpringGen = new BlockSurroundGenerator(Blocks.FLOWING_LAVA, false);
        this.brownMushroomGen = new FlowerPatchGenerator(Blocks.BROWN_MUSHROOM);
        this.redMushroomGen = new FlowerPatchGenerator(Blocks.RED_MUSHROOM);
        this.fortressGen = new FortressGenerator();
        this.caveGen = new CaveGenerator();
        this.world = world;
        this.generateStructures = generateStructures;
        // After construction this Random is reseeded per chunk in provideChunk, so the world seed
        // reaches terrain only through the noise generators built below.
        this.random = new Random(seed);
        this.minLimitNoise = new OctaveNoise(this.random, 16);
        this.maxLimitNoise = new OctaveNoise(this.random, 16);
        this.mainSelectorNoise = new OctaveNoise(this.random, 8);
        this.sandNoiseGen = new OctaveNoise(this.random, 4);
        this.depthNoiseGen = new OctaveNoise(this.random, 4);
        this.floorNoise = new OctaveNoise(this.random, 10);
        this.ceilingNoise = new OctaveNoise(this.random, 16);
    }


    /**
     * Each of the 4x4x16 cells spans 4 blocks in x and z and 8 in y, giving 16x128x16 blocks. Grid
     * values sit at index ((cellX*5 + cellZ)*17 + cellY), the layout generateNoiseArray writes.
     * For example, block (5, 20, 0) falls in cell (1, 2, 0) at steps xStep 1, yStep 4, zStep 0.
     */
    public void fillTerrain(int chunkX, int chunkZ, BlockStorage storage) {
        byte cellSize = 4;  // Cell size (4x4x8 blocks per cell)
        byte seaLevel = 32;  // Lava sea level height
        int noiseSizeX = cellSize + 1;  // Noise X dimension (5 for 4 cells)
        byte noiseSizeY = 17;  // Noise Y dimension (17 for 16 cells + 1 edge)
        int noiseSizeZ = cellSize + 1;  // Noise Z dimension (5 for 4 cells)

        // Generate 3D terrain noise for the chunk (mainNoise array is 5x17x5)
        this.mainNoise = this.generateNoiseArray(this.mainNoise, chunkX * cellSize, 0, chunkZ * cellSize, noiseSizeX, noiseSizeY, noiseSizeZ);

        // Loop through cells in X dimension (0-3 for 4 cells)
        for (int cellX = 0; cellX < cellSize; ++cellX) {
            // Loop through cells in Z dimension (0-3 for 4 cells)
            for (int cellZ = 0; cellZ < cellSize; ++cellZ) {
                // Loop through the 16 cells in the Y dimension
                for (int cellY = 0; cellY < 16; ++cellY) {
                    double stepScale = 0.125;  // Interpolation step scale (1/8th of a cell height)

                    // Get the noise values at the four lower corners of the cell
                    double n000 = this.mainNoise[((cellX + 0) * noiseSizeZ + (cellZ + 0)) * noiseSizeY + (cellY + 0)];
                    // The z+1 corner sits noiseSizeY entries further on, and the x+1 corners sit
                    // noiseSizeZ*noiseSizeY entries further on.
                    double n010 = this.mainNoise[((cellX + 0) * noiseSizeZ + (cellZ + 1)) * noiseSizeY + (cellY + 0)];
                    double n100 = this.mainNoise[((cellX + 1) * noiseSizeZ + (cellZ + 0)) * noiseSizeY + (cellY + 0)];
                    double n110 = this.mainNoise[((cellX + 1) * noiseSizeZ + (cellZ + 1)) * noiseSizeY + (cellY + 0)];

                    // Calculate the difference between corners for interpolation steps in the Y direction
                    double stepY000 = (this.mainNoise[((cellX + 0) * noiseSizeZ + (cellZ + 0)) * noiseSizeY + (cellY + 1)] - n000) * stepScale;
                    double stepY010 = (this.mainNoise[((cellX + 0) * noiseSizeZ + (cellZ + 1)) * noiseSizeY + (cellY + 1)] - n010) * stepScale;
                    double stepY100 = (this.mainNoise[((cellX + 1) * noiseSizeZ + (cellZ + 0)) * noiseSizeY + (cellY + 1)] - n100) * stepScale;
                    double stepY110 = (this.mainNoise[((cellX + 1) * noiseSizeZ + (cellZ + 1)) * noiseSizeY + (cellY + 1)] - n110) * stepScale;

                    // Loop through the 8 block layers of the cell
                    for (int yStep = 0; yStep < 8; ++yStep) {
                        double stepScaleY = 0.25;  // Interpolation step scale across the 4 blocks in X

                        // Interpolating values between the four corners of the cell in the XZ plane
                        double n00 = n000;  // Starting value at (0,0)
                        double n01 = n010;  // Starting value at (0,1)
                        // Despite the neighbouring comment, this steps across x, from the x corner
                        // to the x+1 corner.
                        double n0Step = (n100 - n000) * stepScaleY;  // Interpolation step for X direction
                        double n1Step = (n110 - n010) * stepScaleY;  // Interpolation step for X direction at Z + 1

                        // Loop through blocks along X
                        for (int xStep = 0; xStep < 4; ++xStep) {
                            double stepScaleX = 0.25;  // Interpolation step scale across the 4 blocks in Z
                            double n = n00;  // Value to be used for the block
                            double nStep = (n01 - n00) * stepScaleX;  // Interpolation step for Z direction

                            // Loop through blocks along Z
                            for (int zStep = 0; zStep < 4; ++zStep) {
                                // Stays null when the block is at or above y 32 and the density is
                                // not positive.
                                IBlockState state = null;

                                // Set lava blocks below the sea level
                                if (((cellY * 8) + yStep) < seaLevel) {
                                    state = Blocks.LAVA.getDefaultState();
                                }

                                // If the noise value is above zero, set it as netherrack (solid terrain)
                                if (n > 0.0) {
                                    state = Blocks.NETHERRACK.getDefaultState();
                                }

                                // Place the block at the correct position in the chunk
                                int x = xStep + cellX * 4;
                                int y = yStep + cellY * 8;
                                int z = zStep + cellZ * 4;
                                storage.setState(x, y, z, state);

                                // Interpolate along the Z axis
                                n += nStep;
                            }

                            // Interpolate along the X axis
                            n00 += n0Step;
                            n01 += n1Step;
                        }

                        // Interpolate along the Y axis
                        n000 += stepY000;
                        n010 += stepY010;
                        n100 += stepY100;
                        n110 += stepY110;
                    }
                }
            }
        }
    }

    /**
     * Scans each column from y 127 downward. It counts a run of solid blocks from the first
     * netherrack reached, tops that run with a surface block and fills up to surfaceDepth more
     * netherrack blocks under it. Any air resets the run. The random draws below consume the
     * Random reseeded in provideChunk, so the surface is repeatable per chunk.
     */
    public void buildSurface(int chunkX, int chunkZ, BlockStorage storage) {
        // Not the lava height of fillTerrain. Here it sets the 60..65 band where gravel and soul
        // sand may appear, and the level below which an empty top becomes lava.
        byte seaLevel = 64;
        double noiseScale = 0.03125;
        this.sandNoise = this.sandNoiseGen.generateNoise(this.sandNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale, noiseScale, 1.0);
        // Gravel comes from the same generator as sand, sampled on an x/z plane at y 109 instead
        // of the x/y plane at z 0.
        this.gravelNoise = this.sandNoiseGen.generateNoise(this.gravelNoise, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, noiseScale, 1.0, noiseScale);
        this.depthNoise = this.depthNoiseGen.generateNoise(this.depthNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale * 2.0, noiseScale * 2.0, noiseScale * 2.0);

        for (int z = 0; z < 16; ++z) {
            for (int x = 0; x < 16; ++x) {
                // The flag is set when the noise plus a jitter in [0, 0.2) is positive, so values
                // just below zero can still pass.
                boolean sandFlag = this.sandNoise[z + x * 16] + this.random.nextDouble() * 0.2 > 0.0;
                boolean gravelFlag = this.gravelNoise[z + x * 16] + this.random.nextDouble() * 0.2 > 0.0;
                // Casting to int truncates toward zero. A depth noise of 1.5 with jitter 0.1 gives
                // 0.5+3+0.1 = 3.6, so 3. A depth noise of -9.6 gives -3.2+3+0.1 = -0.1, so 0, and
                // that column takes the no-top-block branch.
                int surfaceDepth = (int) (this.depthNoise[z + x * 16] / 3.0 + 3.0 + this.random.nextDouble() * 0.25);
                // -1 means the scan is not inside a solid run, so the next netherrack starts a new
                // surface.
                int runDepth = -1;
                // Declared per column, so a second run lower in the same column that falls outside
                // the 60..65 band keeps whatever was chosen for an earlier run.
                IBlockState topBlock = Blocks.NETHERRACK.getDefaultState();
                IBlockState fillerBlock = Blocks.NETHERRACK.getDefaultState();

                for (int y = 127; y >= 0; --y) {
                    // Two fresh draws per layer. y 127 and y 0 are always bedrock, and y 123..126
                    // and 1..4 are bedrock at random. Because of short-circuiting, the second
                    // nextInt is drawn only when the first test passes, which shapes the rest of
                    // the random stream.
                    if (y < 127 - this.random.nextInt(5) && y > this.random.nextInt(5)) {
                        IBlockState existing = storage.getState(x, y, z);

                        // Lava is not air, so it neither resets the run nor gets replaced, since
                        // only netherrack is.
                        if (existing.getBlock() != null && existing.getBlock().getMaterial() != Material.AIR) {
                            if (existing.getBlock() == Blocks.NETHERRACK) {
                                if (runDepth == -1) {
                                    // With zero or negative depth the run gets no top block and no
                                    // filler below the first block.
                                    if (surfaceDepth <= 0) {
                                        topBlock = null;
                                        fillerBlock = Blocks.NETHERRACK.getDefaultState();
                                    } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                                        topBlock = Blocks.NETHERRACK.getDefaultState();
                                        fillerBlock = Blocks.NETHERRACK.getDefaultState();

                                        if (gravelFlag) {
                                            topBlock = Blocks.GRAVEL.getDefaultState();
                                            fillerBlock = Blocks.NETHERRACK.getDefaultState();
                                        }

                                        // Checked after gravel, so soul sand wins when both flags
                                        // are set.
                                        if (sandFlag) {
                                            topBlock = Blocks.SOUL_SAND.getDefaultState();
                                            fillerBlock = Blocks.SOUL_SAND.getDefaultState();
                                        }
                                    }

                                    // A run starting below y 64 with no top block gets lava as its
                                    // top.
                                    if (y < seaLevel && (topBlock == null || topBlock.getBlock().getMaterial() == Material.AIR)) {
                                        topBlock = Blocks.LAVA.getDefaultState();
                                    }

                                    runDepth = surfaceDepth;
                                    // Only the first block at y 63 or higher receives topBlock;
                                    // lower run starts take fillerBlock.
                                    if (y >= seaLevel - 1) {
                                        storage.setState(x, y, z, topBlock);
                                    } else {
                                        storage.setState(x, y, z, fillerBlock);
                                    }
                                } else if (runDepth > 0) {
                                    --runDepth;
                                    storage.setState(x, y, z, fillerBlock);
                                }
                            }
                        } else {
                            runDepth = -1;
                        }
                    } else {
                        storage.setState(x, y, z, Blocks.BEDROCK.getDefaultState());
                    }
                }
            }
        }
    }

    @Override
    public Chunk2 provideChunk(int chunkX, int chunkZ) {
        // The seed depends only on the chunk coordinates, and the long casts stop int overflow.
        // Chunk (1, 0) gets seed 341873128712.
        this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        BlockStorage storage = new BlockStorage();

        this.fillTerrain(chunkX, chunkZ, storage);
        this.buildSurface(chunkX, chunkZ, storage);
        // Caves run after the surface pass, so they carve through the surface blocks already
        // placed.
        this.caveGen.generate(this, this.world, chunkX, chunkZ, storage);

        if (this.generateStructures) {
            this.fortressGen.generate(this, this.world, chunkX, chunkZ, storage);
        }

        Chunk2 chunk = new Chunk2(this.world, storage, chunkX, chunkZ);
        // The loop below indexes this result by biomeArray.length, so it must hold at least that
        // many entries.
        Biome[] biomes = this.world.getBiomeProvider().getBiomes(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();

        for (int index = 0; index < biomeArray.length; ++index) {
            // The cast to byte keeps the low 8 bits, so ids above 127 are stored as negative
            // bytes.
            biomeArray[index] = (byte) biomes[index].id;
        }

        chunk.generateSkylightMap();
        return chunk;
    }


    /**
     * Returns a sizeX*sizeY*sizeZ density grid with y varying fastest, then z, then x. Each entry
     * blends two limit noises by a selector noise, subtracts a height bias and fades toward -10
     * near the top. A passed-in array is reused without a size check, so it must already be large
     * enough.
     */
    private double[] generateNoiseArray(double[] noiseArray, int xOffset, int yOffset, int zOffset, int sizeX, int sizeY, int sizeZ) {
        if (noiseArray == null) {
            noiseArray = new double[sizeX * sizeY * sizeZ];
        }

        double coordScaleXZ = 684.412;
        double coordScaleY = 2053.236;
        this.floorNoiseArray = this.floorNoise.generateNoise(this.floorNoiseArray, xOffset, yOffset, zOffset, sizeX, 1, sizeZ, 1.0, 0.0, 1.0);
        this.ceilingNoiseArray = this.ceilingNoise.generateNoise(this.ceilingNoiseArray, xOffset, yOffset, zOffset, sizeX, 1, sizeZ, 100.0, 0.0, 100.0);
        // The selector is sampled at a much finer scale than the limits: 684.412/80 ≈ 8.56 across
        // and 2053.236/60 ≈ 34.22 vertically.
        this.mainSelectorArray = this.mainSelectorNoise.generateNoise(this.mainSelectorArray, xOffset, yOffset, zOffset, sizeX, sizeY, sizeZ, coordScaleXZ / 80.0, coordScaleY / 60.0, coordScaleXZ / 80.0);
        this.minLimitArray = this.minLimitNoise.generateNoise(this.minLimitArray, xOffset, yOffset, zOffset, sizeX, sizeY, sizeZ, coordScaleXZ, coordScaleY, coordScaleXZ);
        this.maxLimitArray = this.maxLimitNoise.generateNoise(this.maxLimitArray, xOffset, yOffset, zOffset, sizeX, sizeY, sizeZ, coordScaleXZ, coordScaleY, coordScaleXZ);
        int index = 0;
        double[] heightBias = new double[sizeY];

        for (int y = 0; y < sizeY; ++y) {
            // Three full cosine periods over the 17 layers, with amplitude 2. At y 0 the value is
            // 2.0.
            heightBias[y] = Math.cos(y * 3.14159265358979323846 * 6.0 / sizeY) * 2.0;
            double yDist = y;

            // Measures distance from the nearer end of the column: y 16 gives 17-1-16 = 0, the
            // same as y 0.
            if (y > sizeY / 2) {
                yDist = sizeY - 1 - y;
            }

            // Within 4 layers of either end, the bias drops by (4-d)^3*10. At y 0 that is 640, so
            // bias = 2-640 = -638, and subtracting it makes the density strongly positive, which
            // is solid. At y 3 the drop is only 10, and from y 4 inward there is none.
            if (yDist < 4.0) {
                yDist = 4.0 - yDist;
                heightBias[y] -= yDist * yDist * yDist * 10.0;
            }
        }

        for (int cellX = 0; cellX < sizeX; ++cellX) {
            for (int cellZ = 0; cellZ < sizeZ; ++cellZ) {
                double value = 0.0;

                for (int cellY = 0; cellY < sizeY; ++cellY) {
                    double density = 0.0;
                    double bias = heightBias[cellY];
                    // Reads all three noises at the same index, which assumes generateNoise fills
                    // them in the order this loop walks.
                    double minLimit = this.minLimitArray[index] / 512.0;
                    double maxLimit = this.maxLimitArray[index] / 512.0;
                    // Maps the selector to roughly 0..1. A raw value of 0 gives 0.5, so the
                    // density falls halfway between the two limits. Values outside 0..1 pick one
                    // limit outright.
                    double mainSel = (this.mainSelectorArray[index] / 10.0 + 1.0) / 2.0;

                    if (mainSel < 0.0) {
                        density = minLimit;
                    } else if (mainSel > 1.0) {
                        density = maxLimit;
                    } else {
                        density = minLimit + (maxLimit - minLimit) * mainSel;
                    }

                    density -= bias;

                    // Covers layers 14, 15 and 16, with fade 1/3, 2/3 and 1. Layer 16 therefore
                    // ends at exactly -10 whatever the bias.
                    if (cellY > sizeY - 4) {
                        double fade = (cellY - (sizeY - 4)) / 3.0F;
                        density = density * (1.0 - fade) + -10.0 * fade;
                    }

                    if (cellY < value) {
                        double fade = (value - cellY) / 4.0;
                        fade = MathHelper.clamp(fade, 0.0, 1.0);
                        density = density * (1.0 - fade) + -10.0 * fade;
                    }

                    // The index advances in step with the three loops, giving the layout
                    // fillTerrain reads back.
                    noiseArray[index] = density;
                    index++;
                }
            }
        }

        return noiseArray;
    }


    @Override
    public boolean chunkExists(int chunkX, int chunkZ) {
        // Reports every chunk as present without checking anything.
        return true;
    }

    @Override
    public void populate(ChunkGenerator provider, int chunkX, int chunkZ) {
        // Stays set while the generators below run and is cleared at the end.
        BlockFalling.instantFall = true;
        BlockPos blockPos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        // Fortress pieces go in first, before any other feature.
        this.fortressGen.generateStructure(this.world, this.random, chunkPos);

        for (int k = 0; k < 8; ++k) {
            // The +8 offsets place features 8..23 blocks from the chunk corner, so they reach into
            // neighbouring chunks. Eight attempts at y 4..123.
            this.lavaSpringGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }

        // The loop bound is drawn again from the random source on every iteration
        for (int l = 0; l < this.random.nextInt(this.random.nextInt(10) + 1) + 1; ++l) {
            this.dispersedOreGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }

        // Unlike the loop above, this bound can be 0, so there may be no attempts.
        for (int i1 = 0; i1 < this.random.nextInt(this.random.nextInt(10) + 1); ++i1) {
            this.lavaLakeGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }

        // Ten attempts at any height from 0 to 127.
        for (int j1 = 0; j1 < 10; ++j1) {
            this.quartzGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }

        // Each mushroom type gets one attempt with even odds.
        if (this.random.nextBoolean()) {
            this.brownMushroomGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }

        if (this.random.nextBoolean()) {
            this.redMushroomGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }

        for (int i = 0; i < 16; ++i) {
            // Sixteen attempts at offsets 0..15 inside this chunk, at y 10..117.
            this.quartzOreGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)));
        }

        for (int j = 0; j < 16; ++j) {
            // Same placement range as the quartz ore attempts: sixteen tries at y 10..117 within
            // the chunk.
            this.hiddenLavaGen.generate(this.world, this.random, blockPos.add(this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)));
        }

        BlockFalling.instantFall = false;
    }

    @Override
    public boolean populateStructures(ChunkGenerator provider, Chunk2 chunk, int chunkX, int chunkZ) {
        // Always reports that no structures were populated.
        return false;
    }

    @Override
    public boolean saveChunks(boolean spawnHostiles, MessageSink messageSink) {
        return true;
    }

    @Override
    public void saveExtraData() {}

    @Override
    public boolean canSave() { return false; }

    @Override
    public boolean unloadQueuedChunks() { return true; }

    @Override
    public String makeString() { return "HellRandomLevelSource"; }

    @Override
    public List getPossibleCreatures(CreatureType creatureType, BlockPos pos) {
        if (creatureType == CreatureType.MONSTER) {

            if (this.fortressGen.isInsideStructure(pos)) {
                return this.fortressGen.getSpawnList();
            }

            if (this.fortressGen.isPositionInStructure(this.world, pos) && this.world.getBlockState(pos.down()).getBlock() == Blocks.NETHER_BRICK) {
                return this.fortressGen.getSpawnList();
            }

        }

        Biome biome = this.world.getBiome(pos);
        return biome.getSpawnableList(creatureType);
    }

    @Override
    public BlockPos getNearestStructurePos(World world, String structureName, BlockPos pos) { return null; }

    @Override
    public int getLoadedChunkCount() { return 0; }

    /**
     * Passes null instead of block storage, so only the fortress generator's own bookkeeping for
     * this chunk is rebuilt.
     */
    @Override
    public void recreateStructures(Chunk2 chunk, int chunkX, int chunkZ) { this.fortressGen.generate(this, this.world, chunkX, chunkZ, null); }


    @Override
    public Chunk2 provideChunkAt(BlockPos pos) { return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4); }

}
