/*
 * A still liquid block. When a neighbour changes and checkForMixing returns false, it swaps itself
 * for the flowing variant of its material. It keeps the same LEVEL and schedules that block's
 * tick. For lava alone, random ticks may set fire on or above nearby flammable blocks.
 */
package unnamed;

import java.util.Random;

public class FireBlock
extends LiquidBlock {
    protected FireBlock(Material material) {
        super(material);
        // Random ticking is switched on only for lava, because randomTick returns at once for
        // every other material.
        this.setTickRandomly(false);
        if (material == Material.LAVA) {
            this.setTickRandomly(true);
        }
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        if (!this.checkForMixing(worldIn, pos, state)) {
            this.startFlowing(worldIn, pos, state);
        }
    }

    /**
     * LEVEL is copied so the flowing block starts at the same depth, and the scheduled update lets
     * it work out its spread after tickRate ticks.
     */
    private void startFlowing(World worldIn, BlockPos pos, IBlockState state) {
        FlowingLiquidBlock flowingBlock = this.getFlowingBlock(this.material);
        worldIn.setBlockState(pos, flowingBlock.getDefaultState().withProperty(LEVEL, state.getValue(LEVEL)), 2);
        worldIn.scheduleUpdate(pos, flowingBlock, this.tickRate(worldIn));
    }

    @Override
    public void randomTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        int attempts;
        if (this.material != Material.LAVA) {
            return;
        }
        if (!worldIn.getGameRules().getBoolean("doFireTick")) {
            return;
        }
        // attempts is 0, 1 or 2. When it is 1 or 2, pos is reassigned on each pass, so the walk
        // keeps climbing. For example, two attempts can end two blocks up and up to two blocks
        // sideways. Air with a flammable neighbour gets fire and ends the walk. Air without one
        // continues the walk, as does a block that does not block movement. A solid block stops
        // the walk.
        if ((attempts = rand.nextInt(3)) > 0) {
            for (int attempt = 0; attempt < attempts; ++attempt) {
                pos = pos.add(rand.nextInt(3) - 1, 1, rand.nextInt(3) - 1);
                Block block = worldIn.getBlockState(pos).getBlock();
                if (block.material == Material.AIR) {
                    if (!this.hasFlammableNeighbor(worldIn, pos)) continue;
                    worldIn.setBlockState(pos, Blocks.FIRE.getDefaultState());
                    break;
                }
                if (!block.material.blocksMovement()) continue;
                break;
            }
        } else {
            // When attempts is 0, three columns beside the lava at the same height are sampled.
            // Fire goes above each flammable one that has air on top, so several fires can start
            // in one tick.
            for (int i = 0; i < 3; ++i) {
                BlockPos blockpos = pos.add(rand.nextInt(3) - 1, 0, rand.nextInt(3) - 1);
                if (!worldIn.isAirBlock(blockpos.up()) || !this.isFlammableAt(worldIn, blockpos)) continue;
                worldIn.setBlockState(blockpos.up(), Blocks.FIRE.getDefaultState());
            }
        }
    }

    /**
     * Every EnumFacing direction is tried in turn, and the method returns at the first flammable
     * adjacent block.
     */
    protected boolean hasFlammableNeighbor(World worldIn, BlockPos pos) {
        EnumFacing[] enumFacingArray = EnumFacing.values();
        int n = enumFacingArray.length;
        int n2 = 0;
        while (n2 < n) {
            EnumFacing enumfacing = enumFacingArray[n2];
            if (this.isFlammableAt(worldIn, pos.offset(enumfacing))) {
                return true;
            }
            ++n2;
        }
        return false;
    }

    private boolean isFlammableAt(World worldIn, BlockPos pos) {
        return worldIn.getBlockState(pos).getBlock().getMaterial().getCanBurn();
    }
}
