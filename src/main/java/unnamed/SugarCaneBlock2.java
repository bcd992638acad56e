/*
 * Cane-like plant block that grows upward on random ticks and drops as an item when it loses its
 * footing. It can stand on another cane, or on grass, dirt or sand that has water directly beside
 * it. AGE counts up once per growth tick. After the tick at 15, a new cane is placed above and AGE
 * restarts at 0. The column stops growing once it is three blocks tall.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class SugarCaneBlock2 extends Block
{
	public static final Property2 AGE = Property2.create("age", 0, 15);
	
	protected SugarCaneBlock2()
	{
		super(Material.PLANTS);
		this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, 0));
		float f = 0.375F;
		// The box spans 0.125..0.875 in x and z at full height; the block has no collision box, so
		// entities walk through it.
		this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
		this.setTickRandomly(true);
	}

	/**
	 * Ticks the block if it's been scheduled
	 */
	public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Skips the support check when the block below is Blocks.REEDS. Otherwise, checkForDrop
		// either confirms support or removes this block and returns false. Growth also needs air
		// above.
		if ((worldIn.getBlockState(pos.down()).getBlock() == Blocks.REEDS || this.checkForDrop(worldIn, pos, state)) && worldIn.isAirBlock(pos.up()))
		{
				int i;

				// Ends with i as one plus the count of cane blocks stacked directly below pos.
				for (i = 1; worldIn.getBlockState(pos.down(i)).getBlock() == this; ++i)
				{
					;
				}

				// i is one plus the canes below. Growth happens for i of 1 or 2, so the tallest
				// column it creates is three: one cane below plus this block plus the new one.
				if (i < 3)
				{
					int j = ((Integer) state.getValue(AGE)).intValue();

					// At age 15 the cane spawns a new block above instead of ageing further, so
					// each new block takes 16 growth ticks.
					if (j == 15)
					{
						worldIn.setBlockState(pos.up(), this.getDefaultState());
						worldIn.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(0)), 4);
					} else
					{
						worldIn.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(j + 1)), 4);
					}
				}
		}
	}

	public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
	{
		Block block = worldIn.getBlockState(pos.down()).getBlock();

		// A cane on top of a cane is always allowed, so only the bottom block needs soil and
		// water.
		if (block == this)
		{
			return true;
		} else if (block != Blocks.GRASS && block != Blocks.DIRT && block != Blocks.SAND)
		{
			return false;
		} else
		{
			// Scans the four horizontal neighbours of the soil block and returns true at the first
			// one made of water, or false if none is.
			Iterator iterator = EnumFacing.Plane.HORIZONTAL.iterator();
			EnumFacing facing;

			do
			{
				if (!iterator.hasNext())
				{
					return false;
				}

				facing = (EnumFacing) iterator.next();
			} while (worldIn.getBlockState(pos.offset(facing).down()).getBlock().getMaterial() != Material.WATER);

			return true;
		}
	}

	/**
	 * Called when a neighboring block changes.
	 */
	public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	{
		this.checkForDrop(worldIn, pos, state);
	}

	/**
	 * Returns whether the block is still standing; on failure it drops the cane item and replaces
	 * the block with air.
	 */
	protected final boolean checkForDrop(World worldIn, BlockPos pos, IBlockState state)
	{
		if (this.canBlockStay(worldIn, pos))
		{
			return true;
		} else
		{
			this.dropBlockAsItem(worldIn, pos, state, 0);
			worldIn.setBlockToAir(pos);
			return false;
		}
	}

	public boolean canBlockStay(World worldIn, BlockPos pos)
	{
		return this.canPlaceBlockAt(worldIn, pos);
	}

	public boolean isOpaqueCube()
	{
		return false;
	}

    public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Collision of the block
     */
    public AxisAlignedBox getCollisionBox(World worldIn, BlockPos pos, IBlockState state)
    {
        return null;
    }

    public Item getItemDropped(IBlockState state, Random rand, int fortune)
    {
        return Items.SUGAR_CANE;
    }

    /**
     * Whether this Block is full size or not
     */
    public boolean isFullCube()
    {
        return false;
    }

    public Item getPickItem(World worldIn, BlockPos pos)
    {
        return Items.SUGAR_CANE;
    }

    public int colorMultiplier(World worldIn, BlockPos pos, int renderPass)
    {
        // Tints the cane with the biome's grass colour at this position.
        return worldIn.getBiome(pos).getGrassColorAtPos(pos);
    }

	public IBlockState getStateFromMeta(int meta)
	{
		return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
	}

	public int getMetaFromState(IBlockState state)
	{
		return ((Integer) state.getValue(AGE)).intValue();
	}

	protected BlockStateContainer createBlockState()
	{
		return new BlockStateContainer(this, new ResourceSource[] {AGE});
	}
}
