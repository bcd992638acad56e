package unnamed;

import java.util.Random;

public class OceanBiome extends Biome
{
	public OceanBiome(int id)
	{
		super(id);

		// Starts with no spawn entries from the superclass.
		this.spawnList.clear();
	}

	public BiomeCategory getCategory()
	{
		return BiomeCategory.OCEAN;
	}

	public void decorate(World world, Random rand, ChunkGenerator chunkGen, int chunkX, int chunkZ, double xOff)
	{
		super.decorate(world, rand, chunkGen, chunkX, chunkZ, xOff);
	}
}
