package unnamed;

import java.util.List;
import java.util.Random;

public abstract class BlockSlab extends Block
{
    public static final PropertyEnum HALF = PropertyEnum.create("half", BlockSlab.Half.class);

    public BlockSlab(Material material)
    {
        super(material);

        // A single slab starts with lower-half bounds until state-based bounds are applied.
        if (this.isDouble())
        {
            this.fullBlock = true;
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }

        // Single slabs also block all light.
        this.setLightOpacity(255);
    }

    @Override
    protected boolean canSilkHarvest()
    {
        return false;
    }

    /**
     * Adds all intersecting collision boxes to a list. (Be sure to only add boxes to the list if they intersect the
     * mask.)
     */
    @Override
    public void addCollisionBoxesToList (World worldIn, BlockPos pos, IBlockState state, AxisAlignedBox mask, List list, Entity collidingEntity)
    {
        // Bounds are fields of this block object shared by every position, so they are reset for
        // this position first.
        this.setBlockBoundsBasedOnState(worldIn, pos);
        super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
    }

    /**
     * Only double slabs are opaque cubes.
     */
    @Override
    public boolean isOpaqueCube()
    {
        return this.isDouble();
    }

    /**
     * Returns the variant name for the given metadata.
     */
    public abstract String getVariantName(int meta);

    /**
     * Sets the block's bounds for rendering it as an item
     */
    @Override
    public void setBlockBoundsForItemRender()
    {
        if (this.isDouble())
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    /**
     * Sets the bounds to the full cube, the upper half or the lower half depending on the state.
     */
    @Override
    public void setBlockBoundsBasedOnState(World access, BlockPos pos)
    {
        if (this.isDouble())
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else
        {
            IBlockState iblockstate = access.getBlockState(pos);

            // If the block here is not this slab, the bounds keep whatever was last set.
            if (iblockstate.getBlock() == this)
            {
                if (iblockstate.getValue(HALF) == BlockSlab.Half.TOP)
                {
                    this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
                }
                else
                {
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
                }
            }
        }
    }

    /**
     * Returns if this slab block is double or not.
     */
    public abstract boolean isDouble();

    /**
     * Returns the state to place, choosing the half from the clicked face and the hit position.
     */
    @Override
    public IBlockState onBlockPlaced(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        IBlockState iblockstate = super.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(HALF, BlockSlab.Half.BOTTOM);
        // A single slab placed on a top face is bottom, on a bottom face top, on a side top only
        // when hitY exceeds 0.5.
        return this.isDouble() ? iblockstate : (facing != EnumFacing.DOWN && (facing == EnumFacing.UP || (double)hitY <= 0.5D) ? iblockstate : iblockstate.withProperty(HALF, BlockSlab.Half.TOP));
    }

    /**
     * Only double slabs are full blocks.
     */
    @Override
    public boolean isFullBlock()
    {
        return this.isDouble();
    }

    /**
     * Returns the quantity dropped: two for a double slab, one otherwise.
     */
    @Override
    public int quantityDropped(Random random)
    {
        return this.isDouble() ? 2 : 1;
    }

    /**
     * Compares the halves of this slab and the neighbouring slab on the given side.
     */
    @Override
    public boolean shouldSideBeRendered(World worldIn, BlockPos pos, EnumFacing side)
    {
        if (this.isDouble())
        {
            return super.shouldSideBeRendered(worldIn, pos, side);
        }
        else if (side != EnumFacing.UP && side != EnumFacing.DOWN && !super.shouldSideBeRendered(worldIn, pos, side))
        {
            return false;
        }
        else
        {
            // With a top-half slab behind: a top slab here is refused. Otherwise a bottom slab
            // here is refused. UP or DOWN can still pass first.
            BlockPos blockpos1 = pos.offset(side.getOpposite());
            IBlockState iblockstate = worldIn.getBlockState(pos);
            IBlockState iblockstate1 = worldIn.getBlockState(blockpos1);
            boolean flag = isSlabBlock(iblockstate.getBlock()) && iblockstate.getValue(HALF) == BlockSlab.Half.TOP;
            boolean flag1 = isSlabBlock(iblockstate1.getBlock()) && iblockstate1.getValue(HALF) == BlockSlab.Half.TOP;
            return flag1 ? (side == EnumFacing.DOWN ? true : (side == EnumFacing.UP && super.shouldSideBeRendered(worldIn, pos, side) ? true : !isSlabBlock(iblockstate.getBlock()) || !flag)) : (side == EnumFacing.UP ? true : (side == EnumFacing.DOWN && super.shouldSideBeRendered(worldIn, pos, side) ? true : !isSlabBlock(iblockstate.getBlock()) || flag));
        }
    }

    protected static boolean isSlabBlock(Block block)
    {
        // Only these three blocks count as slabs here.
        return block == Blocks.STONE_SLAB || block == Blocks.WOODEN_SLAB || block == Blocks.STONE_SLAB2;
    }

    public abstract Object getVariantFromStack(ItemStack stack);


    public abstract ResourceSource getVariantProperty();

    @Override
    public int getMetaFromState(World worldIn, BlockPos pos)
    {
        // Keeps the low three bits, so meta 13 becomes 5.
        return super.getMetaFromState(worldIn, pos) & 7;
    }

    /**
     * The lowercase label is the serialized property value.
     */
    public enum Half implements IStringSerializable
    {
        TOP("top"),
        BOTTOM("bottom");

        private final String label;

        Half(String label)
        {
            this.label = label;
        }

        @Override
        public String toString()
        {
            return this.label;
        }

        @Override
        public String getName()
        {
            return this.label;
        }
    }
}
