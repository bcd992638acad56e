/*
 * Builds a biome that copies another biome's colour, blocks, climate and spawn lists when
 * constructed, names itself after that biome with " M" appended, and raises its height range.
 * Decoration, terrain, height, tree, colour, class, equality and category queries are forwarded to
 * that biome.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

public class BiomeVariant extends Biome
  {
    /**
     * Source biome; each overridden method reads from it at call time, while the fields copied in
     * the constructor are a snapshot.
     */
    protected Biome delegate;
    
    public BiomeVariant(int id, Biome delegate)
    {
      super(id);
      this.delegate = delegate;
      setColor(delegate.color, true);
      biomeName = (delegate.biomeName + " M");
      topBlock = delegate.topBlock;
      fillerBlock = delegate.fillerBlock;
      fillerBlockMetadata = delegate.fillerBlockMetadata;
      minHeight = delegate.minHeight;
      maxHeight = delegate.maxHeight;
      temperature = delegate.temperature;
      rainfall = delegate.rainfall;
      waterColorMultiplier = delegate.waterColorMultiplier;
      enableSnow = delegate.enableSnow;
      enableRain = delegate.enableRain;
      // New lists, so adding or removing spawn entries here leaves the delegate's lists unchanged.
      spawnableCreatureList = Lists.newArrayList(delegate.spawnableCreatureList);
      spawnableMonsterList = Lists.newArrayList(delegate.spawnableMonsterList);
      spawnableCaveCreatureList = Lists.newArrayList(delegate.spawnableCaveCreatureList);
      spawnableWaterCreatureList = Lists.newArrayList(delegate.spawnableWaterCreatureList);
      temperature = delegate.temperature;
      rainfall = delegate.rainfall;
      // These last assignments put the range above the delegate's: a delegate with 0.1 and 0.3
      // yields 0.2 and 0.5.
      minHeight = (delegate.minHeight + 0.1F);
      maxHeight = (delegate.maxHeight + 0.2F);
    }
    
    @Override
    public void decorate(World worldIn, Random rand, BlockPos pos)
    {
      // Runs the delegate's decorator but passes this biome, so decoration sees the variant rather
      // than the delegate.
      delegate.decorator.decorate(worldIn, rand, this, pos);
    }
    
    @Override
    public void generateTerrainBlocks(World worldIn, Random rand, BlockStorage generator, int x, int z, double noise)
    {
      delegate.generateTerrainBlocks(worldIn, rand, generator, x, z, noise);
    }
    
    @Override
    public float getHeight()
    {
      return delegate.getHeight();
    }
    
    @Override
    public PlantBlockBase getRandomTreeFeature(Random rand)
    {
      return delegate.getRandomTreeFeature(rand);
    }
    
    @Override
    public int getGrassColorAtPos(BlockPos pos)
    {
      return delegate.getGrassColorAtPos(pos);
    }
    
    @Override
    public int getFoliageColorAtPos(BlockPos pos)
    {
      return delegate.getFoliageColorAtPos(pos);
    }
    
    @Override
    public Class getBiomeClass()
    {
      return delegate.getBiomeClass();
    }
    
    @Override
    public boolean isEqualTo(Biome biome)
    {
      return delegate.isEqualTo(biome);
    }
    
    @Override
    public Biome.BiomeCategory getCategory()
    {
      return delegate.getCategory();
    }
  }
