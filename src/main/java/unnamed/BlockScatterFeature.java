/*
 * Places double plants of the type given to setState at up to 64 random spots near a position, and
 * returns true if at least one was placed.
 */
package unnamed;

import java.util.Random;

public class BlockScatterFeature extends WorldGenerator
{
	private DoublePlantBlock.PlantType state;

	public void setState(DoublePlantBlock.PlantType state) 
	{
		this.state = state;
	}

	@Override
	public boolean generate(World world, Random rand, BlockPos pos)
	{
		boolean placed = false;
		for (int i = 0; i < 64; i++)
		{
			// Each offset is the difference of two draws, so x and z run from -7 to 7 and y from
			// -3 to 3, clustered near zero.
			BlockPos pos1 = pos.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
			if (!world.isAirBlock(pos1) || world.provider.hasNoSky() && pos1.getY() >= 254)
			{
				continue;
			}			
			if (Blocks.DOUBLE_PLANT.canPlaceBlockAt(world, pos1))
			{
				Blocks.DOUBLE_PLANT.placeAt(world, pos1, this.state, 2);
				placed = true;
			}
		}
		return placed;
	}
}
