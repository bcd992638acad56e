/*
 * A translucent decoration block with slipperiness 0.8. Non-sneaking entities skip the usual fall
 * handling, bounce when walking and lose horizontal speed on contact. Sneaking entities get only
 * the base behaviour.
 */
package unnamed;

public class SlipperyBlock extends BaseBlock {
    public SlipperyBlock() {
        super(Material.SLIPPERY, false);
        setCreativeTab(ItemGroup.DECORATIONS);
        slipperiness = 0.8F;
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
    public void onFallenUpon(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
        if (entityIn.isSneaking()) {
            super.onFallenUpon(worldIn, pos, entityIn, fallDistance);
        } else {
            // Non-sneaking entities skip the base handling and instead call fall with the distance
            // and 0 as the second argument.
            entityIn.fall(fallDistance, 0.0F);
        }
    }

    /**
     * Makes a downward-moving entity bounce back up unless it is sneaking.
     */
    @Override
    public void onEntityWalk(World worldIn, Entity entityIn) {
        if (entityIn.isSneaking()) {
            super.onEntityWalk(worldIn, entityIn);
        } else if (entityIn.motionY < 0.0D) {
            // Flipping the sign keeps the speed but sends the entity upward.
            entityIn.motionY = -entityIn.motionY;
        }
    }

    @Override
    public void onEntityCollision(World worldIn, BlockPos pos, Entity entityIn) {
        if (Math.abs(entityIn.motionY) < 0.1D && !entityIn.isSneaking()) {
            // Applies only to near-still vertical motion: motionY 0.05 gives a factor of 0.41, so
            // motionX 1.0 drops to 0.41.
            double factor = 0.4D + Math.abs(entityIn.motionY) * 0.2D;
            entityIn.motionX *= factor;
            entityIn.motionZ *= factor;
        }

        super.onEntityCollision(worldIn, pos, entityIn);
    }
}
