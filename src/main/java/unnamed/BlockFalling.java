/*
 * Makes a block drop when the space below it is empty. Placement and neighbor changes schedule a
 * tick, and the server-side tick runs checkFalling. That either spawns an EntityFallingBlock
 * carrying the block's current state, or, when instantFall is set or the surroundings are not
 * loaded, moves the block straight down at once. canFallThrough decides what counts as empty, and
 * other blocks use it too. onStartFalling and onFinishFalling are empty hooks for subclasses.
 */
package unnamed;

import java.util.Random;

public class BlockFalling extends Block {
    /**
     * Shared by every falling block and by BlockPortalSpawner; when true, checkFalling always
     * takes the direct drop path instead of spawning an entity.
     */
    public static boolean instantFall;

    public BlockFalling() {
        super(Material.SAND);
        setCreativeTab(ItemGroup.BUILDING_BLOCKS);
    }

    public BlockFalling(Material materialIn) {
        super(materialIn);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state) {
        // Checks support two ticks later (tickRate) rather than immediately.
        worldIn.scheduleUpdate(pos, this, tickRate(worldIn));
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        worldIn.scheduleUpdate(pos, this, tickRate(worldIn));
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        if (!worldIn.isRemote) {
            this.checkFalling(worldIn, pos);
        }
    }

    private void checkFalling(World worldIn, BlockPos pos) {
        if (canFallThrough(worldIn, pos.down()) && pos.getY() >= 0) {
            byte b0 = 32;

            // The box reaches 32 blocks each way, so the entity only spawns when the whole
            // 65-block cube around pos is loaded.
            if (!instantFall && worldIn.isAreaLoaded(pos.add(-b0, -b0, -b0), pos.add(b0, b0, b0))) {
                if (!worldIn.isRemote) {
                    EntityFallingBlock entity = new EntityFallingBlock(worldIn, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, worldIn.getBlockState(pos));
                    this.onStartFalling(entity);
                    worldIn.spawnEntity(entity);
                }
            } else {
                // the surroundings are not loaded, so move the block straight down
                worldIn.removeBlock(pos);
                BlockPos blockpos1 = pos.down();

                // Stops at the first spot the block cannot fall through, or at y 0. Example: from
                // y 10 with air down to stone at y 4, the loop ends at 4 and the block is set at
                // 5. If the column is open down to y 0, nothing is placed and the block is gone.
                while (canFallThrough(worldIn, blockpos1) && blockpos1.getY() > 0) {
                    blockpos1 = blockpos1.down();
                }

                if (blockpos1.getY() > 0) {
                    // This path places the default state, so properties of the original state are
                    // not carried over as they are on the entity path.
                    worldIn.setBlockState(blockpos1.up(), getDefaultState());
                }
            }
        }
    }

    protected void onStartFalling(EntityFallingBlock fallingEntity) {
    }

    @Override
    public int tickRate(World worldIn) {
        return 2;
    }

    public static boolean canFallThrough(World worldIn, BlockPos pos) {
        Block block = worldIn.getBlockState(pos).getBlock();
        Material material = block.material;
        return block == Blocks.FIRE || material == Material.AIR || material == Material.WATER || material == Material.LAVA;
    }

    public void onFinishFalling(World worldIn, BlockPos pos) {
    }
}
