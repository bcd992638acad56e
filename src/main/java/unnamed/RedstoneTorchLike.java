package unnamed;

import java.util.List;
import java.util.Random;

public class RedstoneTorchLike extends Block
{
    public static final PropertyBool powered = PropertyBool.create("powered");
    
    public static final PropertyBool suspended = PropertyBool.create("suspended");
    
    public static final PropertyBool attached = PropertyBool.create("attached");
    
    public static final PropertyBool disarmed = PropertyBool.create("disarmed");
    
    public static final PropertyBool north = PropertyBool.create("north");
    public static final PropertyBool east = PropertyBool.create("east");
    public static final PropertyBool south = PropertyBool.create("south");
    public static final PropertyBool west = PropertyBool.create("west");

    public RedstoneTorchLike()
    {
        super(Material.CIRCUITS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(this.powered, Boolean.valueOf(false)).withProperty(this.suspended, Boolean.valueOf(false)).withProperty(this.attached, Boolean.valueOf(false)).withProperty(this.disarmed, Boolean.valueOf(false)).withProperty(this.north, Boolean.valueOf(false)).withProperty(this.east, Boolean.valueOf(false)).withProperty(this.south, Boolean.valueOf(false)).withProperty(this.west, Boolean.valueOf(false)));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F);
        this.setTickRandomly(true);
    }

    @Override
    public IBlockState getActualState(IBlockState state, World worldIn, BlockPos pos)
    {
        return state.withProperty(this.north, Boolean.valueOf(canConnectTo(worldIn, pos, state, EnumFacing.NORTH))).withProperty(this.east, Boolean.valueOf(canConnectTo(worldIn, pos, state, EnumFacing.EAST))).withProperty(this.south, Boolean.valueOf(canConnectTo(worldIn, pos, state, EnumFacing.SOUTH))).withProperty(this.west, Boolean.valueOf(canConnectTo(worldIn, pos, state, EnumFacing.WEST)));
    }

    @Override
    public AxisAlignedBox getCollisionBox(World worldIn, BlockPos pos, IBlockState state)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isFullBlock()
    {
        return false;
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
    public Item getItemDropped(IBlockState state, Random rand, int fortune)
    {
        return Items.STRING;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos)
    {
        return Items.STRING;
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        boolean flag = ((Boolean)state.getValue(this.suspended)).booleanValue();
        boolean flag1 = !World.hasSolidTopSurface(worldIn, pos.down());

        if (flag != flag1)
        {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.removeBlock(pos);
        }
    }

    @Override
    public void setBlockBoundsBasedOnState(World access, BlockPos pos)
    {
        IBlockState iblockstate = access.getBlockState(pos);
        boolean flag = ((Boolean)iblockstate.getValue(this.attached)).booleanValue();
        boolean flag1 = ((Boolean)iblockstate.getValue(this.suspended)).booleanValue();

        if (!flag1)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.09375F, 1.0F);
        }
        else if (!flag)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F);
        }
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state)
    {
        state = state.withProperty(this.suspended, Boolean.valueOf(!World.hasSolidTopSurface(worldIn, pos.down())));
        worldIn.setBlockState(pos, state, 3);
        this.notifyWireNeighbors(worldIn, pos, state);
    }

    @Override
    public void breakBlock(World worldIn, BlockPos pos, IBlockState state)
    {
        this.notifyWireNeighbors(worldIn, pos, state.withProperty(this.powered, Boolean.valueOf(true)));
    }

    @Override
    public void onBlockHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn)
    {
        if (!worldIn.isRemote && playerIn.getHeldItem() != null && playerIn.getHeldItem().getItem() == Items.SHEARS)
        {
            worldIn.setBlockState(pos, state.withProperty(this.disarmed, Boolean.valueOf(true)), 4);
        }
    }

    // Follows the wire south and west and updates a hook found at its end
    private void notifyWireNeighbors(World worldIn, BlockPos pos, IBlockState state)
    {
        for (EnumFacing enumfacing : new EnumFacing[] {EnumFacing.SOUTH, EnumFacing.WEST})
        {
            for (int i = 1; i < 42; ++i)
            {
                BlockPos blockpos = pos.offset(enumfacing, i);
                IBlockState iblockstate = worldIn.getBlockState(blockpos);

                if (iblockstate.getBlock() == Blocks.TRIPWIRE_HOOK)
                {
                    if (iblockstate.getValue(TripWireHookBlock.FACING) == enumfacing.getOpposite())
                    {
                        Blocks.TRIPWIRE_HOOK.updateHookState(worldIn, blockpos, iblockstate, false, true, i, state);
                    }

                    break;
                }

                if (iblockstate.getBlock() != Blocks.TRIPWIRE)
                {
                    break;
                }
            }
        }
    }

    @Override
    public void onEntityCollision(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        if (!worldIn.isRemote && !((Boolean)state.getValue(this.powered)).booleanValue())
        {
            this.updatePoweredState(worldIn, pos);
        }
    }

    @Override
    public void randomTick(World worldIn, BlockPos pos, IBlockState state, Random random)
    {
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!worldIn.isRemote && ((Boolean)worldIn.getBlockState(pos).getValue(this.powered)).booleanValue())
        {
            this.updatePoweredState(worldIn, pos);
        }
    }

    private void updatePoweredState(World worldIn, BlockPos pos)
    {
        IBlockState iblockstate = worldIn.getBlockState(pos);
        boolean flag = ((Boolean)iblockstate.getValue(this.powered)).booleanValue();
        boolean flag1 = false;
        List < ? extends Entity > list = worldIn.getEntitiesInAABBExcluding(null, new AxisAlignedBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ));

        if (!list.isEmpty())
        {
            for (Entity entity : list)
            {
                if (!entity.doesNotTriggerTraps())
                {
                    flag1 = true;
                    break;
                }
            }
        }

        if (flag1 != flag)
        {
            iblockstate = iblockstate.withProperty(this.powered, Boolean.valueOf(flag1));
            worldIn.setBlockState(pos, iblockstate, 3);
            this.notifyWireNeighbors(worldIn, pos, iblockstate);
        }

        if (flag1)
        {
            worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
        }
    }

    public static boolean canConnectTo(World worldIn, BlockPos pos, IBlockState state, EnumFacing side)
    {
        BlockPos blockpos = pos.offset(side);
        IBlockState iblockstate = worldIn.getBlockState(blockpos);
        Block block = iblockstate.getBlock();

        if (block == Blocks.TRIPWIRE_HOOK)
        {
            EnumFacing enumfacing = side.getOpposite();
            return iblockstate.getValue(TripWireHookBlock.FACING) == enumfacing;
        }

        if (block == Blocks.TRIPWIRE)
        {
            boolean flag = ((Boolean)state.getValue(suspended)).booleanValue();
            boolean flag1 = ((Boolean)iblockstate.getValue(suspended)).booleanValue();
            return flag == flag1;
        }

        return false;
    }

    // Meta bits: 1 powered, 2 suspended, 4 attached, 8 disarmed
    @Override
    public IBlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(this.powered, Boolean.valueOf((meta & 1) > 0)).withProperty(this.suspended, Boolean.valueOf((meta & 2) > 0)).withProperty(this.attached, Boolean.valueOf((meta & 4) > 0)).withProperty(this.disarmed, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(IBlockState state)
    {
        int i = 0;

        if (((Boolean)state.getValue(this.powered)).booleanValue())
        {
            i |= 1;
        }

        if (((Boolean)state.getValue(this.suspended)).booleanValue())
        {
            i |= 2;
        }

        if (((Boolean)state.getValue(this.attached)).booleanValue())
        {
            i |= 4;
        }

        if (((Boolean)state.getValue(this.disarmed)).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, this.powered, this.suspended, this.attached, this.disarmed, this.north, this.east, this.west, this.south);
    }
}
