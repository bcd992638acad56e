/*
 * Shared behaviour for pressure-plate blocks that keep a redstone power level in their block state
 * and render flatter when powered. An entity touching an unpowered plate triggers
 * updatePowerState, which reads the subclass's getInputPower, stores the new level via withPower,
 * notifies neighbours, plays a click and, while powered, schedules a tick. Each scheduled tick
 * re-checks the input, so the plate releases once nothing presses it. Subclasses supply the three
 * abstract methods that map between state, power and input.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractPressurePlate extends Block
{
    protected AbstractPressurePlate(Material materialIn)
    {
        super(materialIn);
        this.setCreativeTab(ItemGroup.REDSTONE);
        this.setTickRandomly(true);
    }

    /**
     * Updates the blocks bounds based on its current state.
     */
    @Override
    public void setBlockBoundsBasedOnState(World w, BlockPos bp)
    {
        this.setBoundsFromPower(w.getBlockState(bp));
    }

    /**
     * Plates span 1/16 to 15/16 horizontally; a powered plate is 1/32 high and an unpowered one
     * 1/16, so pressing halves its height.
     */
    protected void setBoundsFromPower(IBlockState iBlockState)
    {
        boolean flag = this.getPowerFromState(iBlockState) > 0;

        if (flag)
        {
            this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.03125F, 0.9375F);
        }
        else
        {
            this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
        }
    }

    /**
     * How many world ticks before ticking
     */
    @Override
    public int tickRate(World worldIn)
    {
        // updatePowerState reschedules with this delay while powered, so a released plate is
        // re-checked 20 ticks later.
        return 20;
    }

    /**
     * Pressure plates have no collision box.
     */
    @Override
    public AxisAlignedBox getCollisionBox(World worldIn, BlockPos pos, IBlockState iBlockState)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public boolean isPassable(World blockAccess, BlockPos pos)
    {
        return true;
    }

    /**
     * Whether the block can be placed at the given position.
     */
    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
    {
        return canStayOn(worldIn, pos.down());
    }

    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void neighborChanged(World worldIn, BlockPos pos, IBlockState iBlockState, Block neighborBlock)
    {
        // Uses the same support test as canPlaceBlockAt, so a plate whose support disappears drops
        // as an item instead of staying.
        if (!canStayOn(worldIn, pos.down()))
        {
            dropBlockAsItem(worldIn, pos, iBlockState, 0);
            worldIn.setBlockToAir(pos);
        }
    }

    private boolean canStayOn(World worldIn, BlockPos pos)
    {
        // Valid support is a block with a solid top surface or any fence.
        return World.hasSolidTopSurface(worldIn, pos) || worldIn.getBlockState(pos).getBlock() instanceof BlockFence;
    }

    /**
     * Random ticks are ignored.
     */
    @Override
    public void randomTick(World worldIn, BlockPos pos, IBlockState iBlockState, Random random)
    {
    }

    /**
     * Ticks the block if it's been scheduled
     */
    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState iBlockState, Random random)
    {
        if (!worldIn.isRemote)
        {
            int i = this.getPowerFromState(iBlockState);

            // Only a powered plate is re-evaluated here; scheduled ticks handle release while
            // collisions handle pressing.
            if (i > 0)
            {
                this.updatePowerState(worldIn, pos, iBlockState, i);
            }
        }
    }

    /**
     * Called When an Entity Collided with the Block
     */
    @Override
    public void onEntityCollision(World worldIn, BlockPos pos, IBlockState iBlockState, Entity entityIn)
    {
        if (!worldIn.isRemote)
        {
            int i = this.getPowerFromState(iBlockState);

            // Once pressed, collisions are ignored and the scheduled ticks take over.
            if (i == 0)
            {
                this.updatePowerState(worldIn, pos, iBlockState, i);
            }
        }
    }

    protected void updatePowerState(World worldIn, BlockPos pos, IBlockState iBlockState, int oldRedstoneStrength)
    {
        int i = this.getInputPower(worldIn, pos);
        boolean flag = oldRedstoneStrength > 0;
        boolean flag1 = i > 0;

        // State, neighbour updates and re-render happen only when the level actually changes, so a
        // tick at unchanged power does nothing but read the input.
        if (oldRedstoneStrength != i)
        {
            iBlockState = this.withPower(iBlockState, i);
            worldIn.setBlockState(pos, iBlockState, 2);
            this.notifyNeighbors(worldIn, pos);
            worldIn.markBlockForRenderUpdate(pos, pos);
        }

        // Pitch marks the direction: 0.5 when power falls to zero, 0.6 when it rises from zero; a
        // change between two non-zero levels plays no sound.
        if (!flag1 && flag)
        {
            worldIn.playSoundEffect((double)pos.getX() + 0.5D, (double)pos.getY() + 0.1D, (double)pos.getZ() + 0.5D, "random.click", 0.3F, 0.5F);
        }
        else if (flag1 && !flag)
        {
            worldIn.playSoundEffect((double)pos.getX() + 0.5D, (double)pos.getY() + 0.1D, (double)pos.getZ() + 0.5D, "random.click", 0.3F, 0.6F);
        }

        // Keeps polling while any input is present; the tick that finds zero input does not
        // reschedule, which ends the cycle.
        if (flag1)
        {
            worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
        }
    }

    protected AxisAlignedBox getPressureBox(BlockPos pos)
    {
        // Inset 0.125 on each side and 0.25 high, e.g. block (10, 64, 3) gives x 10.125 to 10.875,
        // y 64 to 64.25, z 3.125 to 3.875.
        return new AxisAlignedBox((float)pos.getX() + 0.125F, (double)pos.getY(), (float)pos.getZ() + 0.125F, (float)(pos.getX() + 1) - 0.125F, (double)pos.getY() + 0.25D, (float)(pos.getZ() + 1) - 0.125F);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, IBlockState iBlockState)
    {
        // A plate placed already powered must notify neighbours now, since no power change will do
        // it later.
        if (this.getPowerFromState(iBlockState) > 0)
        {
            this.notifyNeighbors(worldIn, pos);
        }

        super.onBlockAdded(worldIn, pos, iBlockState);
    }

    protected void notifyNeighbors(World worldIn, BlockPos pos)
    {
        worldIn.notifyNeighborsOfStateChange(pos, this);
        // Neighbours of the supporting block are notified as well as the plate's own, so changes
        // reach blocks around the support.
        worldIn.notifyNeighborsOfStateChange(pos.down(), this);
    }

    @Override
    public int getWeakPower(World worldIn, BlockPos pos, IBlockState iBlockState, EnumFacing side)
    {
        return this.getPowerFromState(iBlockState);
    }

    @Override
    public int getStrongPower(World worldIn, BlockPos pos, IBlockState iBlockState, EnumFacing side)
    {
        // Strong power is given only toward EnumFacing.UP; weak power is the stored level on every
        // side.
        return side == EnumFacing.UP ? this.getPowerFromState(iBlockState) : 0;
    }

    /**
     * Can this block provide power.
     */
    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        this.setBlockBounds(0.0F, 0.375F, 0.0F, 1.0F, 0.625F, 1.0F);
    }

    @Override
    public int getMobilityFlag()
    {
        return 1;
    }

    protected abstract int getPowerFromState(IBlockState iBlockState);

    protected abstract IBlockState withPower(IBlockState iBlockState, int strength);

    protected abstract int getInputPower(World worldIn, BlockPos pos);
}
