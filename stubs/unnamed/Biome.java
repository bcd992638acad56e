// Stand-in for the game's biome: its id, name, heights, climate, plain surface blocks, decorator, tree and spawn lists; the biome registry by id, with the game's biomes (the first commit's biome classes where it has them).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Biome {
    private static final Biome[] REGISTRY = new Biome[256];
    protected static final PerlinNoise biomeNoise = new PerlinNoise(new Random(2345L), 1);
    protected static final Height hillsHeight = new Height(0.45F, 0.3F);

    public static final Biome OCEAN = new OceanBiome(0).setName("Ocean").setHeight(-1.0F, 0.1F);
    public static final Biome PLAINS = new Biome(1) {
        @Override
        public void decorate(World worldIn, Random rand, BlockPos pos) {
            BlockScatterFeature tallGrass = new BlockScatterFeature();
            tallGrass.setState(DoublePlantBlock.PlantType.GRASS);
            for (int i = 0; i < 7; ++i) {
                BlockPos at = pos.add(rand.nextInt(16) + 8, 0, rand.nextInt(16) + 8);
                tallGrass.generate(worldIn, rand, at.up(rand.nextInt(worldIn.getHeight(at).getY() + 32)));
            }
            super.decorate(worldIn, rand, pos);
        }
    }.setName("Plains").setHeight(0.125F, 0.05F).setTrees(0);
    public static final Biome DESERT = new Biome(2) {
        @Override
        public void decorate(World worldIn, Random rand, BlockPos pos) {
            super.decorate(worldIn, rand, pos);
            if (rand.nextInt(1000) == 0) {
                new WellStructureGenerator().generate(worldIn, rand, worldIn.getHeight(pos.add(rand.nextInt(16) + 8, 0, rand.nextInt(16) + 8)));
            }
        }
    }.setName("Desert").setHeight(0.125F, 0.05F).setSurface(Blocks.SAND, Blocks.SAND).setTrees(-999);
    public static final Biome MOUNTAINS = new Biome(3).setName("Extreme Hills").setHeight(1.0F, 0.5F);
    public static final Biome FOREST = new Biome(4).setName("Forest").setHeight(0.1F, 0.2F).setTrees(10);
    public static final Biome TAIGA = new Biome(5).setName("Taiga").setHeight(0.2F, 0.2F).setTrees(10).setTree(new SpruceTreeFeature(false));
    public static final Biome SWAMP = new SwampBiome(6).setName("Swampland").setHeight(-0.2F, 0.1F);
    public static final Biome RIVER = new Biome(7).setName("River").setHeight(-0.5F, 0.0F);
    public static final Biome HELL = new Biome(8).setName("Hell");
    public static final Biome SKY = new EntityPreviewRenderer(9).setName("The End");
    public static final Biome FROZEN_OCEAN = new OceanBiome(10).setName("FrozenOcean").setHeight(-1.0F, 0.1F);
    public static final Biome FROZEN_RIVER = new Biome(11).setName("FrozenRiver").setHeight(-0.5F, 0.0F);
    public static final Biome SNOWY_PLAINS = new Biome(12).setName("Ice Plains").setHeight(0.125F, 0.05F).setTemperatureRainfall(0.0F, 0.5F);
    public static final Biome ICE_SPIKES = new Biome(13).setName("Ice Mountains").setHeight(0.45F, 0.3F);
    public static final Biome MUSHROOM_ISLAND = new Biome(14).setName("MushroomIsland").setHeight(0.2F, 0.3F);
    public static final Biome BEACH = new CustomBiome(16).setName("Beach").setHeight(0.0F, 0.025F);
    public static final Biome DESERT_HILLS = new Biome(17).setName("DesertHills").setHeight(0.45F, 0.3F).setSurface(Blocks.SAND, Blocks.SAND).setTrees(-999);
    public static final Biome FOREST_EDGE = new Biome(18).setName("ForestHills").setHeight(0.45F, 0.3F).setTrees(10);
    public static final Biome TAIGA_HILLS = new Biome(19).setName("TaigaHills").setHeight(0.45F, 0.3F).setTrees(10).setTree(new SpruceTreeFeature(false));
    public static final Biome MOUNTAIN_EDGE = new Biome(20).setName("Extreme Hills Edge").setHeight(0.8F, 0.3F);
    public static final Biome JUNGLE = new JungleBiome(21, false).setName("Jungle").setHeight(0.1F, 0.2F);
    public static final Biome JUNGLE_HILLS = new JungleBiome(22, false).setName("JungleHills").setHeight(0.45F, 0.3F);
    public static final Biome DEEP_OCEAN = new OceanBiome(24).setName("Deep Ocean").setHeight(-1.8F, 0.1F);
    public static final Biome BIRCH_FOREST = new Biome(27).setName("Birch Forest").setHeight(0.1F, 0.2F).setTrees(10);
    public static final Biome ROOFED_FOREST = new Biome(29).setName("Roofed Forest").setHeight(0.1F, 0.2F).setTrees(10).setTree(new WorldGenCanopyTree(false));
    public static final Biome SNOWY_TAIGA = new Biome(30).setName("Cold Taiga").setHeight(0.2F, 0.2F).setTrees(10).setTree(new SpruceTreeFeature(false)).setTemperatureRainfall(-0.5F, 0.4F);
    public static final Biome MEGA_TAIGA = new Biome(32) {
        @Override
        public void decorate(World worldIn, Random rand, BlockPos pos) {
            for (int i = rand.nextInt(3); i > 0; --i) {
                BlockPos at = pos.add(rand.nextInt(16) + 8, 0, rand.nextInt(16) + 8);
                new BlobSpawnFeature(Blocks.MOSSY_COBBLESTONE, 0).generate(worldIn, rand, worldIn.getHeight(at));
            }
            super.decorate(worldIn, rand, pos);
        }
    }.setName("Mega Taiga").setHeight(0.2F, 0.2F).setTrees(10).setTree(new SpruceTreeFeature(false));
    public static final Biome MOUNTAIN_SLOPE = new Biome(34).setName("Extreme Hills+").setHeight(1.0F, 0.5F).setTrees(2);
    public static final Biome SAVANNA = new Biome(35).setName("Savanna").setHeight(0.125F, 0.05F).setTrees(1);
    public static final Biome STONE_BEACH = new CreativeContainer(25).setName("Stone Beach").setHeight(0.1F, 0.8F);
    public static final Biome MESA = new MesaBiome(37, false, false).setName("Mesa").setHeight(0.1F, 0.2F);
    public static final Biome ICE_PLAINS = new BiomeVariant(140, SNOWY_PLAINS).setName("Ice Plains Spikes").setHeight(0.425F, 0.45F);
    public static final Biome DESERT_M = DESERT.createVariant(130);
    public static final Biome MOUNTAINS_M = MOUNTAINS.createVariant(131);
    public static final Biome FOREST_M = FOREST.createVariant(132).setName("Flower Forest");
    public static final Biome TAIGA_M = TAIGA.createVariant(133);
    public static final Biome SWAMP_M = SWAMP.createVariant(134);
    public static final Biome MESA_BRYCE = MESA.createVariant(165);

    public final int id;
    public String biomeName = "";
    public int color;
    public float baseHeight = 0.1F;
    public float heightVariation = 0.2F;
    public float minHeight;
    public float maxHeight;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public int waterColorMultiplier = 16777215;
    public boolean enableSnow;
    public boolean enableRain = true;
    public IBlockState topBlock = Blocks.GRASS;
    public IBlockState fillerBlock = Blocks.DIRT;
    public int fillerBlockMetadata;
    public ChunkDecorator decorator = new ChunkDecorator();
    protected PlantBlockBase treeFeature = new BigTreeFeature(false);
    protected PlantBlockBase bigTreeFeature = new BigTreeFeature(false);
    /**
     * Every spawn list starts empty here, while the game's constructor fills them with its default
     * animals, monsters, squid and bats.
     */
    public List spawnableCreatureList = new ArrayList();
    public List spawnableMonsterList = new ArrayList();
    public List spawnableCaveCreatureList = new ArrayList();
    public List spawnableWaterCreatureList = new ArrayList();
    public List spawnableAmbientList = new ArrayList();

    public Biome(int id) {
        this.id = id;
        REGISTRY[id] = this;
    }

    /**
     * The biome registered under the id, or plains for an id with none.
     */
    public static Biome getBiome(int id) {
        // Plains here for an empty id; the game's one-argument lookup passes null as the fallback.
        return getBiome(id, PLAINS);
    }

    public static Biome getBiome(int id, Biome fallback) {
        // An id out of range also gives the fallback here, where the game logs a warning and gives
        // ocean.
        Biome biome = id >= 0 && id < REGISTRY.length ? REGISTRY[id] : null;
        return biome == null ? fallback : biome;
    }

    protected Biome setName(String name) {
        this.biomeName = name;
        return this;
    }

    protected Biome setHeight(float base, float variation) {
        this.baseHeight = base;
        this.heightVariation = variation;
        this.minHeight = base;
        this.maxHeight = variation;
        return this;
    }

    protected Biome setSurface(IBlockState top, IBlockState filler) {
        this.topBlock = top;
        this.fillerBlock = filler;
        return this;
    }

    protected Biome setTree(PlantBlockBase tree) {
        this.treeFeature = tree;
        return this;
    }

    protected Biome setTrees(int count) {
        this.decorator.treeCount = count;
        return this;
    }

    public Biome setColor(int color, boolean unused) {
        this.color = color;
        return this;
    }

    public void decorate(World worldIn, Random rand, BlockPos pos) {
        this.decorator.decorate(worldIn, rand, this, pos);
    }

    /**
     * The top and filler blocks down from the highest stone of the column, water's floor in sand;
     * bedrock at the bottom.
     */
    public void generateTerrainBlocks(World worldIn, Random rand, BlockStorage storage, int x, int z, double noise) {
        this.buildSurfaceDefault(worldIn, rand, storage, x, z, noise);
    }

    protected final void buildSurfaceDefault(World worldIn, Random rand, BlockStorage storage, int x, int z, double noise) {
        // Here any column whose highest stone is below y 62 gets gravel on top, while the game
        // keeps the biome's blocks near sea level, puts gravel only in deeper water, fills air
        // under sea level with water or ice and lays sandstone under sand.
        int depth = (int) (noise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        int run = -1;
        for (int y = 255; y >= 0; --y) {
            if (y <= rand.nextInt(5)) {
                storage.setState(x & 15, y, z & 15, Blocks.BEDROCK);
                continue;
            }
            Block block = storage.getState(x & 15, y, z & 15).getBlock();
            if (block != Blocks.STONE) {
                run = -1;
            } else if (run == -1) {
                run = depth;
                boolean underWater = y < 62;
                storage.setState(x & 15, y, z & 15, underWater ? Blocks.GRAVEL : this.topBlock);
            } else if (run > 0) {
                --run;
                storage.setState(x & 15, y, z & 15, this.fillerBlock);
            }
        }
    }

    public PlantBlockBase getRandomTreeFeature(Random rand) {
        // Always the one tree feature here (big oak by default), while the game picks its big tree
        // one time in ten and its plain tree otherwise.
        return this.treeFeature;
    }

    public FlowerBlock.Type getRandomFlower(Random rand, BlockPos pos) {
        // Always dandelion here; the game gives a poppy one time in three.
        return FlowerBlock.Type.DANDELION;
    }

    public WorldGenerator getRandomGrassGenerator(Random rand) {
        return new GrassFeature();
    }

    public float getHeight() {
        return this.baseHeight;
    }

    protected Biome setHeight(Height height) {
        return this.setHeight(height.rootHeight, height.variation);
    }

    protected Biome setBiomeName(String name) {
        return this.setName(name);
    }

    protected Biome disableRain() {
        this.enableRain = false;
        return this;
    }

    protected Biome setTemperatureRainfall(float temperature, float rainfall) {
        // No check here; the game rejects a temperature between 0.1 and 0.2 with
        // IllegalArgumentException.
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    public int getGrassColorAtPos(BlockPos pos) {
        // Fixed here, as are the foliage and sky colours, while the game works them out from the
        // biome's temperature and, for grass and foliage, its rainfall.
        return 0x79C05A;
    }

    public int getFoliageColorAtPos(BlockPos pos) {
        return 0x59AE30;
    }

    public int getSkyColorByTemp(float temperature) {
        return 0x7BA4FF;
    }

    public Class getBiomeClass() {
        return this.getClass();
    }

    public boolean isEqualTo(Biome biome) {
        return biome == this || biome != null && this.getBiomeClass() == biome.getBiomeClass();
    }

    /**
     * The biome's variant under the id (its id plus 128).
     */
    protected Biome createVariant(int id) {
        return new BiomeVariant(id, this);
    }

    public BiomeCategory getCategory() {
        return this.baseHeight < -0.5F ? BiomeCategory.OCEAN : BiomeCategory.MEDIUM;
    }

    public List getSpawnableList(CreatureType type) {
        // Every type but MONSTER gets the creature list here, while the game gives water and
        // ambient creatures their own lists.
        return type == CreatureType.MONSTER ? this.spawnableMonsterList : this.spawnableCreatureList;
    }

    /**
     * The kinds of biome the edge layer keeps apart.
     */
    public enum BiomeCategory {
        OCEAN, MEDIUM
    }

    /**
     * A biome's base height and height variation.
     */
    public static class Height {
        public final float rootHeight;
        public final float variation;

        public Height(float rootHeight, float variation) {
            this.rootHeight = rootHeight;
            this.variation = variation;
        }
    }

    public static class SpawnListEntry {
        public final Class entityClass;
        public final int itemWeight;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class entityClass, int weight, int min, int max) {
            this.entityClass = entityClass;
            this.itemWeight = weight;
            this.minGroupCount = min;
            this.maxGroupCount = max;
        }
    }

    /**
     * Whether rain here brings lightning.
     */
    public boolean canSpawnLightning() {
        // Always true here; the game says no for snowy biomes and for biomes without rain.
        return true;
    }
}
