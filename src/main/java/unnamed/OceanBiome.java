package unnamed;

import java.util.Random;

public class OceanBiome extends Biome
{
	public OceanBiome(int id)
	{
		super(id);

		// Starts with no spawn entries from the superclass.
		this.spawnableCreatureList.clear();
	}

	public BiomeCategory getCategory()
	{
		return BiomeCategory.OCEAN;
	}

	public void generateTerrainBlocks(World world, Random rand, BlockStorage chunkGen, int chunkX, int chunkZ, double xOff)
	{
		super.generateTerrainBlocks(world, rand, chunkGen, chunkX, chunkZ, xOff);
	}
}
