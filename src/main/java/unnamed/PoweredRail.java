/*
 * Rail block whose powered flag turns on when the rail itself receives power, or when a chain of
 * same-block rails, each already flagged powered, reaches a directly powered rail within eight
 * rails. updatePowerState searches both ways along the track through findPoweredNeighbor. That
 * method steps one block and hands the candidate to checkPoweredRail, which recurses back with a
 * larger distance. A change in the result is written to the state, and shape and power pack into
 * one metadata value.
 */
package unnamed;

import com.google.common.base.Predicate;

public class PoweredRail extends RailBase
{
    /**
     * Excludes the four curved shapes, so this rail can only be straight or sloped.
     */
    public static final PropertyEnum SHAPE = PropertyEnum.create("shape", RailBase.Shape.class, new Predicate()
    {
        public boolean isStraightOrAscending(RailBase.Shape shape)
        {
            return shape != RailBase.Shape.NORTH_EAST && shape != RailBase.Shape.NORTH_WEST && shape != RailBase.Shape.SOUTH_EAST && shape != RailBase.Shape.SOUTH_WEST;
        }
		@Override
		public boolean apply(Object input) {
			return isStraightOrAscending((RailBase.Shape) input);
		}
    });
    public static final PropertyBool POWERED = PropertyBool.create("powered");

    protected PoweredRail()
    {
        super(true);
        // Starts flat along north-south and unpowered.
        this.setDefaultState(this.blockState.getBaseState().withProperty(SHAPE, RailBase.Shape.NORTH_SOUTH).withProperty(POWERED, Boolean.valueOf(false)));
    }

    /**
     * Looks one block further along the track, toward +z or -x when reverse is set and toward -z
     * or +x otherwise, and reports whether the rail there leads to power.
     */
    protected boolean findPoweredNeighbor(World worldIn, BlockPos pos, IBlockState state, boolean reverse, int distance)
    {
        // Caps the chain: at distance 8 the search stops and reports no power.
        if (distance >= 8)
        {
            return false;
        }
        else
        {
            int i = pos.getX();
            int j = pos.getY();
            int k = pos.getZ();
            boolean flag = true;
            RailBase.Shape shape = (RailBase.Shape)state.getValue(SHAPE);

            switch (shape)
            {
                case NORTH_SOUTH:
                    if (reverse)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                    }

                    break;

                case EAST_WEST:
                    if (reverse)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                    }

                    break;

                // On a slope the uphill step also raises y and clears flag, so no lower position
                // is tried. The shape is flattened to its axis for the crossing check. Example:
                // ASCENDING_EAST at (0,64,0) with reverse false checks only (1,65,0), while
                // reverse true checks (-1,64,0) and then (-1,63,0).
                case ASCENDING_EAST:
                    if (reverse)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                        ++j;
                        flag = false;
                    }

                    shape = RailBase.Shape.EAST_WEST;
                    break;

                case ASCENDING_WEST:
                    if (reverse)
                    {
                        --i;
                        ++j;
                        flag = false;
                    }
                    else
                    {
                        ++i;
                    }

                    shape = RailBase.Shape.EAST_WEST;
                    break;

                case ASCENDING_NORTH:
                    if (reverse)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                        ++j;
                        flag = false;
                    }

                    shape = RailBase.Shape.NORTH_SOUTH;
                    break;

                case ASCENDING_SOUTH:
                    if (reverse)
                    {
                        ++k;
                        ++j;
                        flag = false;
                    }
                    else
                    {
                        --k;
                    }

                    shape = RailBase.Shape.NORTH_SOUTH;
                    break;
				default:
					break;
            }

            if (this.checkPoweredRail(worldIn, new BlockPos(i, j, k), reverse, distance, shape))
            {
                return true;
            }
            else
            {
                // Flat steps also try one level lower; for example NORTH_SOUTH at (0,64,0) with
                // reverse false tries (0,64,-1) and then (0,63,-1).
                return flag && this.checkPoweredRail(worldIn, new BlockPos(i, j - 1, k), reverse, distance, shape);
            }
        }
    }

    protected boolean checkPoweredRail(World worldIn, BlockPos pos, boolean reverse, int distance, RailBase.Shape shape)
    {
        IBlockState iblockstate = worldIn.getBlockState(pos);

        if (iblockstate.getBlock() != this)
        {
            return false;
        }
        else
        {
            RailBase.Shape shape2 = (RailBase.Shape)iblockstate.getValue(SHAPE);
            // A neighbour lying across the search axis is rejected. Otherwise it counts only if
            // its own powered flag is set, and then either its position receives power directly or
            // the search continues from it at distance + 1.
            return shape == RailBase.Shape.EAST_WEST && (shape2 == RailBase.Shape.NORTH_SOUTH || shape2 == RailBase.Shape.ASCENDING_NORTH || shape2 == RailBase.Shape.ASCENDING_SOUTH) ? false : (shape == RailBase.Shape.NORTH_SOUTH && (shape2 == RailBase.Shape.EAST_WEST || shape2 == RailBase.Shape.ASCENDING_EAST || shape2 == RailBase.Shape.ASCENDING_WEST) ? false : (((Boolean)iblockstate.getValue(POWERED)).booleanValue() ? (worldIn.isBlockPowered(pos) ? true : this.findPoweredNeighbor(worldIn, pos, iblockstate, reverse, distance + 1)) : false));
        }
    }

    /**
     * Recomputes the powered flag and notifies the neighbouring positions when it changes.
     */
    @Override
    protected void updatePowerState(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        boolean flag = ((Boolean)state.getValue(POWERED)).booleanValue();
        // Direct power wins; otherwise both directions are searched, starting from distance 0.
        boolean flag1 = worldIn.isBlockPowered(pos) || this.findPoweredNeighbor(worldIn, pos, state, true, 0) || this.findPoweredNeighbor(worldIn, pos, state, false, 0);

        if (flag1 != flag)
        {
            worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(flag1)), 3);
            worldIn.notifyNeighborsOfStateChange(pos.down(), this);

            if (((RailBase.Shape)state.getValue(SHAPE)).isAscending())
            {
                worldIn.notifyNeighborsOfStateChange(pos.up(), this);
            }
        }
    }

    @Override
    public ResourceSource getShapeProperty()
    {
        return SHAPE;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public IBlockState getStateFromMeta(int meta)
    {
        // The low three bits pick the shape and bit 8 the power flag: meta 10 gives shape meta 2,
        // powered.
        return this.getDefaultState().withProperty(SHAPE, RailBase.Shape.fromMeta(meta & 7)).withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(IBlockState state)
    {
        int i = 0;
        i = i | ((RailBase.Shape)state.getValue(SHAPE)).getMeta();

        if (((Boolean)state.getValue(POWERED)).booleanValue())
        {
            // Inverse of getStateFromMeta: a powered rail of shape meta 2 gives 2 | 8 = 10.
            i |= 8;
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Both properties used in the default state must be registered here.
        return new BlockStateContainer(this, new ResourceSource[] {SHAPE, POWERED});
    }
}
