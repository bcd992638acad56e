/*
 * Ocean-category biome with no creature spawns; its terrain generation passes straight through to
 * the base Biome.
 */
package unnamed;

import java.util.Random;

public class OceanBiome extends Biome
{
	public OceanBiome(int id)
	{
		super(id);

		this.spawnableCreatureList.clear();
	}

	public BiomeCategory getCategory()
	{
		return BiomeCategory.OCEAN;
	}

	public void generateTerrainBlocks(World world, Random rand, BlockStorage storage, int x, int z, double noise)
	{
		super.generateTerrainBlocks(world, rand, storage, x, z, noise);
	}
}
