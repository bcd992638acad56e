/*
 * Block that stores items in a TileEntityDispenser and, on a rising redstone edge, ejects one
 * stack through a per-item behaviour. neighborChanged sets TRIGGERED and schedules a tick on the
 * first powered update. updateTick then picks a slot, looks up a behaviour for the item in a
 * shared registry, and writes back whatever the behaviour returns. Facing and the triggered flag
 * are packed into metadata: the low three bits hold the facing index and the value 8 marks
 * triggered. Placement, activation and breaking go through the tile entity for naming, the GUI and
 * drops.
 */
package unnamed;

import java.util.Random;

public class BlockDispenser extends BlockWithTileEntity
{
    public static final DirectionProperty FACING = DirectionProperty.createAll("facing");
    public static final PropertyBool TRIGGERED = PropertyBool.create("triggered");
    /**
     * Shared by every dispenser; getDispenseBehavior looks items up here, and an empty slot is
     * looked up with a null key.
     */
    public static final DefaultingMap DISPENSE_BEHAVIOR_REGISTRY = new DefaultingMap(new DispenseProjectileBehavior());
    protected Random random = new Random();

    protected BlockDispenser()
    {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH).withProperty(TRIGGERED, Boolean.valueOf(false)));
        this.setCreativeTab(ItemGroup.REDSTONE);
    }

    /**
     * Used as the delay between being powered and actually dispensing.
     */
    public int getTickRate(World worldIn)
    {
        return 4;
    }

    public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state)
    {
        super.onBlockAdded(worldIn, pos, state);
        this.updateFacing(worldIn, pos, state);
    }

    /**
     * Turns a horizontal facing away from a solid neighbour when the opposite side is open. For
     * example, NORTH with a solid block to the north and a non-solid block to the south becomes
     * SOUTH. The east/west pair is checked only when the north/south branches did not apply. This
     * runs only on the server.
     */
    private void updateFacing(World worldIn, BlockPos pos, IBlockState state)
    {
        if (!worldIn.isRemote)
        {
            EnumFacing facing = (EnumFacing)state.getValue(FACING);
            boolean northSolid = worldIn.getBlockState(pos.north()).getBlock().isSolid();
            boolean southSolid = worldIn.getBlockState(pos.south()).getBlock().isSolid();

            if (facing == EnumFacing.NORTH && northSolid && !southSolid)
            {
                facing = EnumFacing.SOUTH;
            }
            else if (facing == EnumFacing.SOUTH && southSolid && !northSolid)
            {
                facing = EnumFacing.NORTH;
            }
            else
            {
                boolean westSolid = worldIn.getBlockState(pos.west()).getBlock().isSolid();
                boolean eastSolid = worldIn.getBlockState(pos.east()).getBlock().isSolid();

                if (facing == EnumFacing.WEST && westSolid && !eastSolid)
                {
                    facing = EnumFacing.EAST;
                }
                else if (facing == EnumFacing.EAST && eastSolid && !westSolid)
                {
                    facing = EnumFacing.WEST;
                }
            }

            // Always clears TRIGGERED here, even when the facing is unchanged.
            worldIn.setBlockState(pos, state.withProperty(FACING, facing).withProperty(TRIGGERED, Boolean.valueOf(false)), 2);
        }
    }

    public boolean onBlockActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        if (worldIn.isRemote)
        {
            // The client reports the click as handled without opening anything; the server side
            // opens the GUI.
            return true;
        }
        else
        {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof TileEntityDispenser)
            {
                playerIn.displayGui((ContainerInventory)tileentity);
            }

            return true;
        }
    }

    protected void dispenseItem(World worldIn, BlockPos pos)
    {
        // Wraps the world and position so that behaviours can reach the tile entity and the block
        // state.
        WorldBlockPosition source = new WorldBlockPosition(worldIn, pos);
        TileEntityDispenser dispenser = (TileEntityDispenser)source.getTileEntity();

        if (dispenser != null)
        {
            int slot = dispenser.getDispenseSlot();

            // A negative slot means there is nothing to dispense; the block plays a world event
            // instead.
            if (slot < 0)
            {
                worldIn.playEvent(1001, pos, 0);
            }
            else
            {
                ItemStack stack = dispenser.getStack(slot);
                DispenseBehavior behavior = this.getDispenseBehavior(stack);

                if (behavior != DispenseBehavior.NONE)
                {
                    ItemStack result = behavior.dispense(source, stack);
                    // A returned stack of size zero empties the slot rather than leaving a
                    // zero-sized stack behind.
                    dispenser.setStack(slot, result.stackSize == 0 ? null : result);
                }
            }
        }
    }

    protected DispenseBehavior getDispenseBehavior(ItemStack stack)
    {
        return (DispenseBehavior)DISPENSE_BEHAVIOR_REGISTRY.getObject(stack == null ? null : stack.getItem());
    }

    public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // Power reaching either the block itself or the block above counts.
        boolean powered = worldIn.isBlockPowered(pos) || worldIn.isBlockPowered(pos.up());
        boolean triggered = ((Boolean)state.getValue(TRIGGERED)).booleanValue();

        // Edge detection: staying powered does not fire again until power drops and TRIGGERED is
        // cleared.
        if (powered && !triggered)
        {
            worldIn.scheduleUpdate(pos, this, this.getTickRate(worldIn));
            worldIn.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(true)), 4);
        }
        else if (!powered && triggered)
        {
            worldIn.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(false)), 4);
        }
    }

    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!worldIn.isRemote)
        {
            this.dispenseItem(worldIn, pos);
        }
    }

    public TileEntity createTileEntity(World worldIn, int meta)
    {
        return new TileEntityDispenser();
    }

    public IBlockState onBlockPlaced(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.getDefaultState().withProperty(FACING, PistonBlock.getFacingFromEntity(worldIn, pos, placer)).withProperty(TRIGGERED, Boolean.valueOf(false));
    }

    public void onBlockPlacedBy(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Sets the facing again from the placer after placement, then copies a custom item name
        // onto the tile entity.
        worldIn.setBlockState(pos, state.withProperty(FACING, PistonBlock.getFacingFromEntity(worldIn, pos, placer)), 2);

        if (stack.hasDisplayName())
        {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof TileEntityDispenser)
            {
                ((TileEntityDispenser)tileentity).setCustomName(stack.getDisplayName());
            }
        }
    }

    public void breakBlock(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.getTileEntity(pos);

        if (tileentity instanceof TileEntityDispenser)
        {
            // Drops the contents before super removes the block, then tells comparators that the
            // inventory is gone.
            FunnelHelper.dropInventoryItems(worldIn, pos, (TileEntityDispenser)tileentity);
            worldIn.updateComparatorOutputLevel(pos, this);
        }

        super.breakBlock(worldIn, pos, state);
    }

    /**
     * Gets the position where the dispenser at the given Coordinates should send items.
     */
    public static Vec3 getDispensePosition(WorldBlockPosition coords)
    {
        // Offsets the position 0.7 of a block along the facing; for example, a facing with x
        // offset 1 gives x + 0.7 and leaves y and z unchanged.
        EnumFacing facing = getFacing(coords.getBlockMetadata());
        double x = coords.getX() + 0.7d * (double)facing.getFrontOffsetX();
        double y = coords.getY() + 0.7d * (double)facing.getFrontOffsetY();
        double z = coords.getZ() + 0.7d * (double)facing.getFrontOffsetZ();
        return new Vec3(x, y, z);
    }

    /**
     * Get the facing of a dispenser from its metadata
     */
    public static EnumFacing getFacing(int meta)
    {
        // Masks off the triggered bit; for example, meta 13 (8 | 5) gives facing index 5.
        return EnumFacing.byIndex(meta & 7);
    }

    public boolean hasComparatorInputOverride()
    {
        return true;
    }

    public int getComparatorInputOverride(World worldIn, BlockPos pos)
    {
        return Container2.calcRedstoneFromTileEntity(worldIn.getTileEntity(pos));
    }

    /**
     * The type of render function called.
     */
    public int getRenderType()
    {
        return 3;
    }

    public IBlockState withRotation(IBlockState state)
    {
        // Ignores the given state and returns the default state facing SOUTH.
        return this.getDefaultState().withProperty(FACING, EnumFacing.SOUTH);
    }

    public IBlockState getStateFromMeta(int meta)
    {
        // The value 8 maps to TRIGGERED; the low three bits go to getFacing.
        return this.getDefaultState().withProperty(FACING, getFacing(meta)).withProperty(TRIGGERED, Boolean.valueOf((meta & 8) > 0));
    }

    public int getMetaFromState(IBlockState state)
    {
        int i = 0;
        // Facing indices must fit in three bits, or they would overlap the triggered value of 8.
        i = i | ((EnumFacing)state.getValue(FACING)).getIndex();

        if (((Boolean)state.getValue(TRIGGERED)).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new ResourceSource[] {FACING, TRIGGERED});
    }
}
