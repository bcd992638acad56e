/*
 * Builds a small bush: one log on top of the first dirt or grass found below the start, and a
 * stepped cap of leaves over it. Placing is skipped when the ground is anything else. It reports
 * success whatever happens.
 */
package unnamed;

import java.util.Random;

public class WorldGenPillar extends PlantBlockBase
{
    private int leafMeta;
    private int logMeta;

    public WorldGenPillar(int logMeta, int leafMeta) {
        super(false);
        this.logMeta = logMeta;
        this.leafMeta = leafMeta;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        Block block;
        // Walks down through air and plant blocks until it hits another block or reaches y 0.
        while (((block = world.getBlockState(pos).getBlock()).getMaterial() == Material.AIR || block.getMaterial() == Material.PLANTS) && pos.getY() > 0) {
            pos = pos.down();
        }

        block = world.getBlockState(pos).getBlock();

        if ((block == Blocks.DIRT) || (block == Blocks.GRASS))
        {
            // The log goes one block above the ground block, and the leaf layers start at that
            // same height.
            pos = pos.up();
            placeAtSlot(world, pos, Blocks.LOG, this.logMeta);

            for (int y = (pos).getY(); y <= (pos).getY() + 2; y++) {
                int yDistance = y - (pos).getY();
                // The radius shrinks by one per layer: a 5x5 layer, then 3x3, then a single block.
                int radius = 2 - yDistance;
                for (int x = (pos).getX() - radius; x <= (pos).getX() + radius; x++) {
                    int xDistanceFromTrunk = x - (pos).getX();

                    for (int z = (pos).getZ() - radius; z <= (pos).getZ() + radius; z++) {
                        int zDistanceFromTrunk = z - (pos).getZ();

                        // Corner positions, where both offsets equal the radius, get leaves only
                        // half the time. Positions whose block fills its place are never replaced.
                        // On the top layer the centre counts as a corner, so it too has a half
                        // chance.
                        if (((Math.abs(xDistanceFromTrunk) != radius) || (Math.abs(zDistanceFromTrunk) != radius) || (random.nextInt(2) != 0)) && (!world.getBlockState(new BlockPos(x, y, z)).getBlock().fillsItsPlace()))
                        {
                            placeAtSlot(world, new BlockPos(x, y, z), Blocks.LEAVES, this.leafMeta);
                        }
                    }
                }
            }
        }

        // Returns true even when no ground was found and nothing was placed.
        return true;
    }
}
