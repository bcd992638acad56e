// Stand-in for the game's plain tree: a trunk of logs (4 high and more) with a crown of leaves, where the ground takes a plant and the space is free.
package unnamed;

import java.util.Random;

public class JungleTreeGenerator extends PlantBlockBase {
    private final int minHeight;
    private final int woodMeta;
    private final int leavesMeta;

    public JungleTreeGenerator(boolean notify) {
        this(notify, 4, 0, 0, false);
    }

    /**
     * The vines argument is ignored, so no vines are ever hung, while the game's tree generator
     * hangs vines on the trunk and leaves when it is true.
     */
    public JungleTreeGenerator(boolean notify, int minHeight, int woodMeta, int leavesMeta, boolean vines) {
        super(notify);
        this.minHeight = minHeight;
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        int height = this.minHeight + rand.nextInt(3);
        Block ground = world.getBlockState(pos.down()).getBlock();
        // Unlike the game's tree, the grass under the trunk is left as it is rather than turned to
        // dirt.
        if (ground != Blocks.GRASS && ground != Blocks.DIRT || pos.getY() + height + 1 > 255) {
            return false;
        }
        for (int y = 0; y <= height + 1; y++) {
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    Block block = world.getBlockState(pos.add(x, y, z)).getBlock();
                    if (!this.canGrowInto(block) && !(y == 0 && x == 0 && z == 0)) {
                        return false;
                    }
                }
            }
        }
        for (int y = height - 3; y <= height; y++) {
            int radius = y < height - 1 ? 2 : 1;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (world.isAirBlock(pos.add(x, y, z))) {
                        this.placeAtSlot(world, pos.add(x, y, z), Blocks.LEAVES, this.leavesMeta);
                    }
                }
            }
        }
        for (int y = 0; y < height; y++) {
            this.placeAtSlot(world, pos.up(y), Blocks.LOG, this.woodMeta);
        }
        return true;
    }
}
