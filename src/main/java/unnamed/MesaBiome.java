package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Badlands biome: red sand top, layered clay bands, optional tall pillars.
 */
public class MesaBiome extends Biome
{
    private IBlockState[] bands;
    private long seed;
    private PerlinNoise pillarNoise;
    private PerlinNoise detailNoise;
    private PerlinNoise bandNoise;
    private boolean generatePillars;
    private boolean mesaVariant;

    public MesaBiome(int id, boolean pillars, boolean variantIn)
    {
        super(id);
        generatePillars = pillars;
        mesaVariant = variantIn;
        disableRain();
        setTemperatureRainfall(2.0F, 0.0F);
        spawnableCreatureList.clear();
        topBlock = Blocks.SAND.getDefaultState().withProperty(SandBlock.VARIANT, SandBlock.EnumType.RED_SAND);
        fillerBlock = Blocks.STAINED_HARDENED_CLAY.getDefaultState();
        // A negative tree count suppresses trees; only the variant raises it to 5.
        decorator.treeCount = -999;
        decorator.deadBushCount = 20;
        decorator.lavaLakeCount = 3;
        decorator.lavaSpringCount = 5;
        decorator.flowerCount = 0;
        spawnableCreatureList.clear();

        if (variantIn)
        {
            decorator.treeCount = 5;
        }
    }

    @Override
    public PlantBlockBase getRandomTreeFeature(Random rand)
    {
        return treeFeature;
    }

    @Override
    public int getFoliageColorAtPos(BlockPos pos)
    {
        return 10387789;
    }

    @Override
    public int getGrassColorAtPos(BlockPos pos)
    {
        return 9470285;
    }

    @Override
    public void decorate(World worldIn, Random rand, BlockPos pos)
    {
        super.decorate(worldIn, rand, pos);
    }

    @Override
    public void generateTerrainBlocks(World worldIn, Random rand, BlockStorage chunkPrimerIn, int x, int z, double stoneNoise)
    {
        // Bands are rebuilt on first use and whenever the world seed differs from the one recorded
        // below.
        if (bands == null || seed != worldIn.getSeed())
        {
            generateBands(worldIn.getSeed());
        }

        if (pillarNoise == null || detailNoise == null || seed != worldIn.getSeed())
        {
            Random random = new Random(worldIn.getSeed());
            pillarNoise = new PerlinNoise(random, 4);
            detailNoise = new PerlinNoise(random, 1);
        }

        seed = worldIn.getSeed();
        double d0 = 0.0D;

        if (generatePillars)
        {
            // Masking keeps the chunk base and swaps the low bits of x and z, e.g. x=37, z=5 gives
            // i=32+5=37, j=0+5=5.
            int i = (x & -16) + (z & 15);
            int j = (z & -16) + (x & 15);
            // A pillar rises only where both the stone noise and the pillar noise are positive.
            double d1 = Math.min(Math.abs(stoneNoise), pillarNoise.getValue((double)i * 0.25D, (double)j * 0.25D));

            if (d1 > 0.0D)
            {
                double d2 = 0.001953125D;
                double d3 = Math.abs(detailNoise.getValue((double)i * d2, (double)j * d2));
                // Height is the square of d1 times 2.5, capped at 14..64 above sea. Example: d1=4
                // gives 40; d3=0.3 gives a cap of 29, so d0=93.
                d0 = d1 * d1 * 2.5D;
                double d4 = Math.ceil(d3 * 50.0D) + 14.0D;

                if (d0 > d4)
                {
                    d0 = d4;
                }

                d0 = d0 + 64.0D;
            }
        }

        int k1 = x & 15;
        int k = z & 15;
        IBlockState iblockstate = Blocks.STAINED_HARDENED_CLAY.getDefaultState();
        IBlockState iblockstate1 = fillerBlock;
        // Surface depth is about stoneNoise/3+3, e.g. stoneNoise 3 gives 4. At 0 or less, the
        // column gets no cover.
        int l1 = (int)(stoneNoise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        // Decides per column between plain hardened clay and banded clay, and between coarse dirt
        // and grass on the variant.
        boolean flag = Math.cos(stoneNoise / 3.0D * Math.PI) > 0.0D;
        int i1 = -1;
        boolean flag1 = false;

        // Scans top-down. i1 is -1 while in air, so the first stone below air becomes the surface.
        for (int j1 = 255; j1 >= 0; --j1)
        {
            // Air under the pillar height is turned into stone, which the surface pass then covers
            // like terrain.
            if (chunkPrimerIn.getState(k, j1, k1).getBlock().getMaterial() == Material.AIR && j1 < (int)d0)
            {
                chunkPrimerIn.setState(k, j1, k1, Blocks.STONE.getDefaultState());
            }

            // Layer 0 is always bedrock; layers 1 to 4 are bedrock only by chance.
            if (j1 <= rand.nextInt(5))
            {
                chunkPrimerIn.setState(k, j1, k1, Blocks.BEDROCK.getDefaultState());
            }
            else
            {
                IBlockState iblockstate2 = chunkPrimerIn.getState(k, j1, k1);

                if (iblockstate2.getBlock().getMaterial() == Material.AIR)
                {
                    i1 = -1;
                }
                else if (iblockstate2.getBlock() == Blocks.STONE)
                {
                    if (i1 == -1)
                    {
                        flag1 = false;

                        if (l1 <= 0)
                        {
                            iblockstate = null;
                            iblockstate1 = Blocks.STONE.getDefaultState();
                        }
                        else if (j1 >= 59 && j1 <= 64)
                        {
                            iblockstate = Blocks.STAINED_HARDENED_CLAY.getDefaultState();
                            iblockstate1 = fillerBlock;
                        }

                        if (j1 < 63 && (iblockstate == null || iblockstate.getBlock().getMaterial() == Material.AIR))
                        {
                            iblockstate = Blocks.WATER.getDefaultState();
                        }

                        // Cover deepens with altitude, e.g. y=80 with l1=4 gives 21 layers.
                        i1 = l1 + Math.max(0, j1 - 63);

                        if (j1 >= 62)
                        {
                            if (mesaVariant && j1 > 86 + l1 * 2)
                            {
                                if (flag)
                                {
                                    chunkPrimerIn.setState(k, j1, k1, Blocks.DIRT.getDefaultState().withProperty(BlockDirt.VARIANT, BlockDirt.Variant.COARSE_DIRT));
                                }
                                else
                                {
                                    chunkPrimerIn.setState(k, j1, k1, Blocks.GRASS.getDefaultState());
                                }
                            }                            
                            else if (j1 > 66 + l1)
                            {
                                IBlockState iblockstate4;

                                if (j1 >= 64 && j1 <= 127)
                                {
                                    if (flag)
                                    {
                                        iblockstate4 = Blocks.HARDENED_CLAY.getDefaultState();
                                    }
                                    else
                                    {
                                        iblockstate4 = getBand(x, j1, z);
                                    }
                                }
                                else
                                {
                                    iblockstate4 = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.ORANGE);
                                }

                                chunkPrimerIn.setState(k, j1, k1, iblockstate4);
                            }
                            else
                            {
                                // Low surfaces get the top block, and the layers below them become
                                // orange clay instead of bands.
                                chunkPrimerIn.setState(k, j1, k1, topBlock);
                                flag1 = true;
                            }
                        }
                        else
                        {
                            chunkPrimerIn.setState(k, j1, k1, iblockstate1);

                            if (iblockstate1.getBlock() == Blocks.STAINED_HARDENED_CLAY)
                            {
                                chunkPrimerIn.setState(k, j1, k1, iblockstate1.getBlock().getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.ORANGE));
                            }
                        }
                    }
                    else if (i1 > 0)
                    {
                        --i1;

                        if (flag1)
                        {
                            chunkPrimerIn.setState(k, j1, k1, Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.ORANGE));
                        }
                        else
                        {
                            IBlockState iblockstate3 = getBand(x, j1, z);
                            chunkPrimerIn.setState(k, j1, k1, iblockstate3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills 64 band layers from the world seed. Each pass overwrites the earlier ones and all draw
     * from one Random, so reordering passes changes every seed's bands.
     */
    private void generateBands(long worldSeed)
    {
        bands = new IBlockState[64];
        Arrays.fill(bands, Blocks.HARDENED_CLAY.getDefaultState());
        Random random = new Random(worldSeed);
        bandNoise = new PerlinNoise(random, 1);

        for (int i = 0; i < 64; ++i)
        {
            // The extra step plus the loop's ++i spaces orange layers 2 to 6 apart.
            i += random.nextInt(5) + 1;

            if (i < 64)
            {
                bands[i] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.ORANGE);
            }
        }

        int j = random.nextInt(4) + 2;

        for (int k = 0; k < j; ++k)
        {
            int l = random.nextInt(3) + 1;
            int i1 = random.nextInt(64);

            for (int j1 = 0; i1 + j1 < 64 && j1 < l; ++j1)
            {
                bands[i1 + j1] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.YELLOW);
            }
        }

        int k1 = random.nextInt(4) + 2;

        for (int l1 = 0; l1 < k1; ++l1)
        {
            int i2 = random.nextInt(3) + 2;
            int k2 = random.nextInt(64);

            for (int k3 = 0; k2 + k3 < 64 && k3 < i2; ++k3)
            {
                bands[k2 + k3] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.BROWN);
            }
        }

        int j2 = random.nextInt(4) + 2;

        for (int l2 = 0; l2 < j2; ++l2)
        {
            int j3 = random.nextInt(3) + 1;
            int l3 = random.nextInt(64);

            for (int i4 = 0; l3 + i4 < 64 && i4 < j3; ++i4)
            {
                bands[l3 + i4] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.RED);
            }
        }

        int i3 = random.nextInt(3) + 3;
        int k = 0;

        for (int l = 0; l < i3; ++l)
        {
            int j4 = 1;
            // White lines sit 4 to 19 layers after the previous one, each with a chance of silver
            // above and below.
            k += random.nextInt(16) + 4;

            for (int k4 = 0; k + k4 < 64 && k4 < j4; ++k4)
            {
                bands[k + k4] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.WHITE);

                if (k + k4 > 1 && random.nextBoolean())
                {
                    bands[k + k4 - 1] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.SILVER);
                }

                if (k + k4 < 63 && random.nextBoolean())
                {
                    bands[k + k4 + 1] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, EnumDyeColor.SILVER);
                }
            }
        }
    }

    private IBlockState getBand(int x, int y, int z)
    {
        int i = (int)Math.round(bandNoise.getValue((double)x * 1.0D / 512.0D, (double)x * 1.0D / 512.0D) * 2.0D);
        // Adding 64 keeps the index non-negative when y+i is negative, since % can return negative
        // values in Java.
        return bands[(y + i + 64) % 64];
    }

    @Override
    protected Biome createVariant(int id)
    {
        // The base mesa's variant gets pillars and the " (Bryce)" name. Any other mesa's variant
        // gets hill height and " M".
        boolean flag = this.id == Biome.MESA.id;
        MesaBiome biomegenmesa = new MesaBiome(id, flag, mesaVariant);

        if (!flag)
        {
            biomegenmesa.setHeight(hillsHeight);
            biomegenmesa.setBiomeName(biomeName + " M");
        }
        else
        {
            biomegenmesa.setBiomeName(biomeName + " (Bryce)");
        }

        biomegenmesa.setColor(color, true);
        return biomegenmesa;
    }
}
