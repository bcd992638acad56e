/*
 * Decides which chunks start a village and builds the village's component layout. The world is
 * split into square regions of distance chunks, and each region picks one candidate chunk from a
 * seeded random. The candidate counts only if its centre biome is in SPAWN_BIOMES. VillageStart
 * then grows the layout from a start piece, marks it valid when enough non-road parts were placed,
 * and stores that flag in NBT.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VillageGenerator extends StructureGenerator
{
	public static final List SPAWN_BIOMES = Arrays.asList(Biome.PLAINS, Biome.DESERT, Biome.SAVANNA);
	private int size;
	private int distance = 32;
	private int minDistance = 8;

	public VillageGenerator()
	{
	}

	public VillageGenerator(Map params)
	{
		this();
		Iterator entries = params.entrySet().iterator();
		while(entries.hasNext())
		{
			Map.Entry entry = (Map.Entry)entries.next();
			// Only the keys size and distance are read, and other keys are ignored. distance is
			// parsed with minDistance + 1, 9 by default, as its bound.
			if(((String)entry.getKey()).equals("size"))
			{
				this.size = MathHelper.parseIntBounded((String)entry.getValue(), this.size, 0);
			}
			else if(((String)entry.getKey()).equals("distance"))
			{
				this.distance = MathHelper.parseIntBounded((String)entry.getValue(), this.distance, this.minDistance + 1);
			}
		}
	}

	@Override
	public String getStructureName()
	{
		return "Village";
	}

	@Override
	protected boolean isFeatureChunk(int chunkX, int chunkZ)
	{
		int origX = chunkX;
		int origZ = chunkZ;
		// Shifting negative coordinates makes the division round down: with distance 32, chunk -1
		// becomes -32 and lands in region -1, not 0.
		if(chunkX < 0)
		{
			chunkX -= this.distance - 1;
		}
		if(chunkZ < 0)
		{
			chunkZ -= this.distance - 1;
		}
		int targetX = chunkX / this.distance;
		int targetZ = chunkZ / this.distance;
		Random random = this.world.getRandomWithSeed(targetX, targetZ, 10387312);
		targetX *= this.distance;
		targetZ *= this.distance;
		// The offset lies in [0, distance - minDistance), 0 to 23 by default. So if region (1,0)
		// draws 5 and 7, its only candidate is chunk (37,7).
		targetX += random.nextInt(this.distance - this.minDistance);
		targetZ += random.nextInt(this.distance - this.minDistance);
		if(origX == targetX && origZ == targetZ)
		{
			// The biome is checked at the block at the chunk's centre, with radius 0.
			boolean viable = this.world.getBiomeProvider().areBiomesViable(origX * 16 + 8, origZ * 16 + 8, 0, SPAWN_BIOMES);
			if(viable)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	protected StructureStart getStructureStart(int chunkX, int chunkZ)
	{
		return new VillageGenerator.VillageStart(this.world, this.rand, chunkX, chunkZ, this.size);
	}

	public static class VillageStart extends StructureStart
	{
		private boolean valid;

		public VillageStart()
		{
		}

		public VillageStart(World worldIn, Random random, int chunkX, int chunkZ, int size)
		{
			super(chunkX, chunkZ);
			List pieceList = VillagePieces.getStructureVillageWeightedPieceList(random, size);
			VillagePieces.Start start = new VillagePieces.Start(worldIn.getBiomeProvider(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, pieceList, size);
			this.components.add(start);
			start.buildComponent(start, this.components, random);
			List pendingPrimary = start.pendingPrimary;
			List pendingSecondary = start.pendingSecondary;
			// A secondary piece is expanded only while the primary list is empty, and each piece
			// is picked at a random index.
			while(!pendingPrimary.isEmpty() || !pendingSecondary.isEmpty())
			{
				if(pendingPrimary.isEmpty())
				{
					int index = random.nextInt(pendingSecondary.size());
					StructureComponent component = (StructureComponent)pendingSecondary.remove(index);
					component.buildComponent(start, this.components, random);
				}
				else
				{
					int index = random.nextInt(pendingPrimary.size());
					StructureComponent component = (StructureComponent)pendingPrimary.remove(index);
					component.buildComponent(start, this.components, random);
				}
			}
			this.updateBoundingBox();
			int nonRoadCount = 0;
			Iterator componentIterator = this.components.iterator();
			while(componentIterator.hasNext())
			{
				StructureComponent component = (StructureComponent)componentIterator.next();
				if(!(component instanceof VillagePieces.Road))
				{
					nonRoadCount += 1;
				}
			}
			// Only components that are not roads count, and the layout needs at least three of
			// them.
			this.valid = nonRoadCount > 2;
		}

		@Override
		public boolean isValid()
		{
			return this.valid;
		}

		@Override
		public void writeToNbt(NBTTagCompound nbt)
		{
			super.writeToNbt(nbt);
			nbt.setBoolean("Valid", this.valid);
		}

		@Override
		public void readFromNbt(NBTTagCompound nbt)
		{
			super.readFromNbt(nbt);
			this.valid = nbt.getBoolean("Valid");
		}
	}
}
