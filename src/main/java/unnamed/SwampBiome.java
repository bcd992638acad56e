/*
 * Biome that sets decoration counts, a witch spawn entry and fixed plant choices. Grass colour and
 * surface water both follow biomeNoise samples taken at different scales.
 */
package unnamed;

import java.util.Random;

public class SwampBiome extends Biome
{
	protected SwampBiome(int biomeId)
	{
		super(biomeId);
		this.decorator.treeCount = 2;
		this.decorator.deadBushCount = 1;
		this.decorator.flowerCount = 1;
		this.decorator.waterLakeCount = 8;
		this.decorator.lavaLakeCount = 10;
		this.decorator.extraOreCount = 1;
		this.decorator.sandCount = 4;
		this.decorator.bigMushroomCount = 0;
		this.decorator.oreSizeScale = 0;
		this.decorator.grassCount = 5;
		this.color = 14745518;
		this.spawnableMonsterList.add(new Biome.SpawnListEntry(EntityWitch.class, 1, 1, 1));
	}

	@Override
	public PlantBlockBase getRandomTreeFeature(Random random)
	{
		// Creates a new feature object on every call.
		return new JungleTreeFeature();
	}

	@Override
	public int getGrassColorAtPos(BlockPos pos)
	{
		// Samples the noise at 0.0225 per block, so x=100, z=200 reads (2.25, 4.5). Values below
		// -0.1 give 5011004; anything else gives the foliage colour.
		double d0 = biomeNoise.getValue((double)pos.getX() * 0.0225D, (double)pos.getZ() * 0.0225D);
		return d0 < -0.1D ? 5011004 : 6975545;
	}

	@Override
	public int getFoliageColorAtPos(BlockPos pos)
	{
		return 6975545;
	}

	/**
	 * Returns the flower type for this biome.
	 */
	@Override
	public FlowerBlock.Type getRandomFlower(Random random, BlockPos pos)
	{
		return FlowerBlock.Type.BLUE_ORCHID;
	}

	@Override
	public void generateTerrainBlocks(World worldIn, Random rand, BlockStorage storage, int x, int z, double noiseVal)
	{
		double d0 = biomeNoise.getValue((double)(x * 0.25D), (double)(z * 0.25D));

		if (d0 > 0.0D)
		{
			int j = x & 15;
			int k = z & 15;

			// Scans down from the top and stops at the first non-air block. Only if that block
			// sits at y 62 and is not already water is it replaced with water, with a lily pad
			// added when the noise is under 0.12. For example, noise 0.05 adds water and a lily,
			// while 0.3 adds water only.
			for (int l = 255; l >= 0; --l)
			{
				if (storage.getState(k, l, j).getBlock().getMaterial() != Material.AIR)
				{
					if (l == 62 && storage.getState(k, l, j).getBlock() != Blocks.WATER)
					{
						storage.setState(k, l, j, Blocks.WATER.getDefaultState());

						if (d0 < 0.12D)
						{
							storage.setState(k, l + 1, j, Blocks.WATERLILY.getDefaultState());
						}
					}

					break;
				}
			}
		}

		// Runs for every column, whether or not water was placed above.
		this.buildSurfaceDefault(worldIn, rand, storage, x, z, noiseVal);
	}
}
