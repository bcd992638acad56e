package unnamed;

import java.util.Random;

public class JungleBiome extends Biome
{
    private boolean sparse;

    /**
     * Sparse jungles get 2 trees per chunk instead of 50 and no ocelot spawns.
     */
    public JungleBiome(int id, boolean sparseIn)
    {
        super(id);
        sparse = sparseIn;

        if (sparseIn)
        {
            decorator.treeCount = 2;
        }
        else
        {
            decorator.treeCount = 50;
        }

        decorator.grassCount = 25;
        decorator.flowerCount = 4;

        if (!sparseIn)
        {
            spawnableMonsterList.add(new Biome.SpawnListEntry(OcelotEntity.class, 2, 1, 1));
        }

        spawnableCreatureList.add(new Biome.SpawnListEntry(ChickenEntity.class, 10, 4, 4));
    }

    @Override
    public PlantBlockBase getRandomTreeFeature(Random rand)
    {
        // Odds: 1 in 10 big tree, otherwise half pillar. The rest is a branching tree 1 in 3 when
        // not sparse, else a jungle tree of height 4 to 10. Non-sparse: 10%, 45%, 15%, 30%.
        return rand.nextInt(10) == 0 ? bigTreeFeature : (rand.nextInt(2) == 0 ? new WorldGenPillar(BlockPlanks.EnumType.JUNGLE.getMetadata(), BlockPlanks.EnumType.OAK.getMetadata()) : (!sparse && rand.nextInt(3) == 0 ? new BranchingTreeGenerator(false, 10, 20, BlockPlanks.EnumType.JUNGLE.getMetadata(), BlockPlanks.EnumType.JUNGLE.getMetadata()) : new JungleTreeGenerator(false, 4 + rand.nextInt(7), BlockPlanks.EnumType.JUNGLE.getMetadata(), BlockPlanks.EnumType.JUNGLE.getMetadata(), true)));
    }

    @Override
    public GrassFeature getRandomGrassGenerator(Random rand)
    {
        // One cluster in four is fern, the rest grass.
        return rand.nextInt(4) == 0 ? new GrassFeature(TallGrassBlock.GrassType.FERN) : new GrassFeature(TallGrassBlock.GrassType.GRASS);
    }

    /**
     * Decorate a chunk (grass, tree, etc. for jungle)
     */
    @Override
    public void decorate(World worldIn, Random rand, BlockPos pos)
    {
        super.decorate(worldIn, rand, pos);
        // Offsets fall in 8..23, placing the melon patch relative to pos.
        int i = rand.nextInt(16) + 8;
        int j = rand.nextInt(16) + 8;
        // Random.nextInt needs a positive bound, so a column whose height is 0 gets no melons.
        int k = worldIn.getHeight(pos.add(i, 0, j)).getY() * 2;
        if (k > 0)
        {
            (new MelonFeature()).generate(worldIn, rand, pos.add(i, rand.nextInt(k), j));
        }
        VineFeature vinefeature = new VineFeature();

        // Fifty vine attempts, all started at y=64 at random offsets; each climbs to y=128.
        for (k = 0; k < 50; ++k)
        {
            int l = rand.nextInt(16) + 8;
            int i1 = rand.nextInt(16) + 8;
            vinefeature.generate(worldIn, rand, pos.add(l, 64, i1));
        }
    }
}
