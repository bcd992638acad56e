package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class DetectorRail extends RailBase
{
    public static final PropertyEnum SHAPE = PropertyEnum.create("shape", RailBase.Shape.class, new Predicate()
    {
        // only straight and ascending shapes are allowed, no curves
        public boolean isValid(RailBase.Shape direction)
        {
            return direction != RailBase.Shape.NORTH_EAST && direction != RailBase.Shape.NORTH_WEST && direction != RailBase.Shape.SOUTH_EAST && direction != RailBase.Shape.SOUTH_WEST;
        }
        @Override
        public boolean apply(Object input)
        {
            return this.isValid((RailBase.Shape)input);
        }
    });
    public static final PropertyBool POWERED = PropertyBool.create("powered");

    public DetectorRail()
    {
        super(true);
        this.setDefaultState(this.blockState.getBaseState().withProperty(POWERED, Boolean.valueOf(false)).withProperty(SHAPE, RailBase.Shape.NORTH_SOUTH));
        this.setNeedsRedstoneCheck(true);
    }

    @Override
    public int tickRate(World worldIn)
    {
        return 20;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void onEntityCollision(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        if (!worldIn.isRemote && !((Boolean)state.getValue(POWERED)).booleanValue())
        {
            this.updatePoweredState(worldIn, pos, state);
        }
    }

    @Override
    public void randomTick(World worldIn, BlockPos pos, IBlockState state, Random random)
    {
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!worldIn.isRemote && ((Boolean)state.getValue(POWERED)).booleanValue())
        {
            this.updatePoweredState(worldIn, pos, state);
        }
    }

    @Override
    public int getWeakPower(World worldIn, BlockPos pos, IBlockState state, EnumFacing side)
    {
        return ((Boolean)state.getValue(POWERED)).booleanValue()?15:0;
    }

    @Override
    public int getStrongPower(World worldIn, BlockPos pos, IBlockState state, EnumFacing side)
    {
        return !((Boolean)state.getValue(POWERED)).booleanValue()?0:(side == EnumFacing.UP?15:0);
    }

    private void updatePoweredState(World worldIn, BlockPos pos, IBlockState state)
    {
        boolean wasPowered = ((Boolean)state.getValue(POWERED)).booleanValue();
        boolean isPowered = false;
        List minecarts = this.getEntitiesWithin(worldIn, pos, EntityMinecart.class, new Predicate[0]);

        if (!minecarts.isEmpty())
        {
            isPowered = true;
        }

        if (isPowered && !wasPowered)
        {
            worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(true)), 3);
            worldIn.notifyNeighborsOfStateChange(pos, this);
            worldIn.notifyNeighborsOfStateChange(pos.down(), this);
            worldIn.notifyBlockUpdate(pos, pos);
        }

        if (!isPowered && wasPowered)
        {
            worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(false)), 3);
            worldIn.notifyNeighborsOfStateChange(pos, this);
            worldIn.notifyNeighborsOfStateChange(pos.down(), this);
            worldIn.notifyBlockUpdate(pos, pos);
        }

        if (isPowered)
        {
            worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
        }

        worldIn.updateBlock(pos, this);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state)
    {
        super.onBlockAdded(worldIn, pos, state);
        this.updatePoweredState(worldIn, pos, state);
    }

    @Override
    public ResourceSource getShapeProperty()
    {
        return SHAPE;
    }

    @Override
    public boolean canConnectRedstone()
    {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World worldIn, BlockPos pos)
    {
        if (((Boolean)worldIn.getBlockState(pos).getValue(POWERED)).booleanValue())
        {
            List containerCarts = this.getEntitiesWithin(worldIn, pos, EntityMinecartContainer.class, new Predicate[0]);

            if (!containerCarts.isEmpty())
            {
                return ((EntityMinecartContainer)containerCarts.get(0)).getSignalStrength();
            }

            List carts = this.getEntitiesWithin(worldIn, pos, EntityMinecart.class, EntitySelectors.SELECT_INVENTORY);

            if (!carts.isEmpty())
            {
                return Container2.calcRedstoneFromInventory((ContainerInventory)carts.get(0));
            }
        }

        return 0;
    }

    protected List getEntitiesWithin(World worldIn, BlockPos pos, Class entityClass, Predicate ... filters)
    {
        AxisAlignedBox box = this.getDetectionBox(pos);
        return filters.length != 1 ? worldIn.getEntitiesWithinAABB(entityClass, box) : worldIn.getEntitiesWithinAABB(entityClass, box, filters[0]);
    }

    private AxisAlignedBox getDetectionBox(BlockPos pos)
    {
        float inset = 0.2F;
        return new AxisAlignedBox((double)((float)pos.getX() + inset), (double)pos.getY(), (double)((float)pos.getZ() + inset), (double)((float)(pos.getX() + 1) - inset), (double)((float)(pos.getY() + 1) - inset), (double)((float)(pos.getZ() + 1) - inset));
    }

    @Override
    public IBlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(SHAPE, RailBase.Shape.fromMeta(meta & 7)).withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(IBlockState state)
    {
        byte base = 0;
        int meta = base | ((RailBase.Shape)state.getValue(SHAPE)).getMeta();

        if (((Boolean)state.getValue(POWERED)).booleanValue())
        {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new ResourceSource[] {SHAPE, POWERED});
    }
}
