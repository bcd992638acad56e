/*
 * Defines a block that falls like sand and jumps to a random nearby spot when a player uses or
 * clicks it. Ticks scheduled on placement and neighbor changes run the same fall check as
 * BlockFalling, reusing its canFallThrough and instantFall, but always fall as the default state.
 * teleport tries up to 1000 random spots near the block. On the client it only draws portal
 * particles; on the server it moves the block.
 */
package unnamed;

import java.util.Random;

public class BlockPortalSpawner extends Block {
    public BlockPortalSpawner() {
        super(Material.SPAWNER);
        // Insets the box by one sixteenth on the x and z sides and keeps full height.
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state) {
        worldIn.scheduleUpdate(pos, this, tickRate(worldIn));
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        worldIn.scheduleUpdate(pos, this, tickRate(worldIn));
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        this.checkFallingBlock(worldIn, pos);
    }

    private void checkFallingBlock(World worldIn, BlockPos pos) {
        if (BlockFalling.canFallThrough(worldIn, pos.down()) && pos.getY() >= 0) {
            byte b0 = 32;

            if (!BlockFalling.instantFall && worldIn.isAreaLoaded(pos.add(-b0, -b0, -b0), pos.add(b0, b0, b0))) {
                worldIn.spawnEntity(new EntityFallingBlock(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, this.getDefaultState()));
            } else {
                worldIn.removeBlock(pos);
                // Starts at pos, which removeBlock has just cleared, so the first test passes and
                // the walk goes down from there. The block lands on top of the first spot it
                // cannot fall through, or is dropped if the column is open to y 0.
                BlockPos blockpos1 = pos;

                while (BlockFalling.canFallThrough(worldIn, blockpos1) && blockpos1.getY() > 0) {
                    blockpos1 = blockpos1.down();
                }

                if (blockpos1.getY() > 0) {
                    worldIn.setBlockState(blockpos1.up(), this.getDefaultState(), 2);
                }
            }
        }
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        this.teleport(worldIn, pos);
        // Always reports true, whether or not teleport found a spot.
        return true;
    }

    @Override
    public void onBlockClicked(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        this.teleport(worldIn, pos);
    }

    private void teleport(World worldIn, BlockPos pos) {
        IBlockState state = worldIn.getBlockState(pos);

        // Does nothing if the block at pos is no longer this one.
        if (state.getBlock() == this) {
            // try random nearby spots until an empty one is found, then move the block there
            for (int i = 0; i < 1000; ++i) {
                // Each offset is a difference of two draws, so x and z lie in -15..15 and y in
                // -7..7, weighted toward zero. The target is never pos itself, since pos holds
                // this block rather than air.
                BlockPos target = pos.add(worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16), worldIn.rand.nextInt(8) - worldIn.rand.nextInt(8), worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16));

                if (worldIn.getBlockState(target).getBlock().material == Material.AIR) {
                    if (worldIn.isRemote) {
                        for (int j = 0; j < 128; ++j) {
                            double d0 = worldIn.rand.nextDouble();
                            float f = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
                            float f1 = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
                            float f2 = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
                            // d0 picks a point on the line from target to pos. The jitter adds up
                            // to half a block each way, and the extra 0.5 on x and z centres the
                            // particle in the block.
                            double d1 = target.getX() + (pos.getX() - target.getX()) * d0 + (worldIn.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
                            double d2 = target.getY() + (pos.getY() - target.getY()) * d0 + worldIn.rand.nextDouble() * 1.0D - 0.5D;
                            double d3 = target.getZ() + (pos.getZ() - target.getZ()) * d0 + (worldIn.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
                            worldIn.spawnParticle(EnumParticleTypes.PORTAL, d1, d2, d3, f, f1, f2, new int[0]);
                        }
                    } else {
                        // The block is placed at target before pos is cleared; target passed the
                        // air test, so the two never coincide.
                        worldIn.setBlockState(target, state, 2);
                        worldIn.removeBlock(pos);
                    }

                    // Stops after the first air spot; if all 1000 tries miss, the block stays
                    // where it is.
                    return;
                }
            }
        }
    }

    @Override
    public int tickRate(World worldIn) {
        return 5;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(World worldIn, BlockPos pos, EnumFacing side) {
        return true;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return null;
    }
}
