/*
 * Grows a small tree that can root underwater, with a log trunk, a leaf crown and hanging vines.
 * generate first sinks the base through any water below it. It then scans a column and crown
 * volume for blocking blocks and needs grass or dirt underneath. Only then does it change the
 * world: it turns the ground to dirt and places leaves, then logs, then vines. placeVines grows
 * each vine down through air.
 */
package unnamed;

import java.util.Random;

public class JungleTreeFeature extends PlantBlockBase {

    public JungleTreeFeature() {
        super(false);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        // nextInt(4) yields 0 to 3, so the trunk is 5 to 8 blocks tall.
        int height = random.nextInt(4) + 5;

        // Move the base down to the bottom of any water
        while (world.getBlockState(pos.down()).getBlock().getMaterial() == Material.WATER) {
            pos = pos.down();
        }

        boolean canGenerate = true;

        // The checked space runs from the base up to one block above the top leaf layer and must
        // stay inside heights 1 to 256.
        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256) {
            for (int y = pos.getY(); y <= pos.getY() + 1 + height; y++) {
                // The scan radius is 0 at the base, so only the trunk cell is checked there. It is
                // 1 along the trunk and 3 for the top three layers. With height 5 and base 64,
                // layers 68 to 70 use radius 3.
                int radius = 1;

                if (y == pos.getY()) {
                    radius = 0;
                }

                if (y >= pos.getY() + 1 + height - 2) {
                    radius = 3;
                }

                for (int x = pos.getX() - radius; x <= pos.getX() + radius && canGenerate; x++) {
                    for (int z = pos.getZ() - radius; z <= pos.getZ() + radius && canGenerate; z++) {
                        Block block2;

                        if (y >= 0 && y < 256) {
                            block2 = world.getBlockState(new BlockPos(x, y, z)).getBlock();

                            // Air and leaves never block. Water is allowed only on the base layer,
                            // so the tree can stand in water but no higher layer may be wet.
                            if (block2.getMaterial() != Material.AIR && block2.getMaterial() != Material.LEAVES) {
                                if (block2 != Blocks.WATER && block2 != Blocks.FLOWING_WATER) {
                                    canGenerate = false;
                                } else if (y > pos.getY()) {
                                    canGenerate = false;
                                }
                            }
                        } else {
                            canGenerate = false;
                        }
                    }
                }
            }

            if (!canGenerate) {
                return false;
            } else {
                Block block = world.getBlockState(pos.down()).getBlock();

                if ((block == Blocks.GRASS || block == Blocks.DIRT) && pos.getY() < 256 - height - 1) {
                    this.turnToDirt(world, pos.down());
                    int offsetY;

                    // The crown covers four layers, from three below height up to height. The
                    // half-width is 2 - t/2, and Java division rounds toward zero. For t = -3, -2,
                    // -1 and 0 that gives 3, 3, 2 and 2.
                    for (offsetY = pos.getY() - 3 + height; offsetY <= pos.getY() + height; ++offsetY) {
                        int t = offsetY - (pos.getY() + height);
                        int offsetX = 2 - t / 2;

                        for (int offsetZ = pos.getX() - offsetX; offsetZ <= pos.getX() + offsetX; ++offsetZ) {
                            int x = offsetZ - pos.getX();

                            for (int z = pos.getZ() - offsetX; z <= pos.getZ() + offsetX; ++z) {
                                int offsetZ1 = z - pos.getZ();

                                // Non-corner cells always get a leaf. A corner cell gets one only
                                // on a coin flip and never on the top layer (t = 0). Random
                                // numbers are drawn only for corners.
                                if (Math.abs(x) != offsetX || Math.abs(offsetZ1) != offsetX || random.nextInt(2) != 0 && t != 0) {
                                    BlockPos blockPos2 = new BlockPos(offsetZ, offsetY, z);

                                    // Leaves never replace full blocks, which keeps existing solid
                                    // terrain intact.
                                    if (!world.getBlockState(blockPos2).getBlock().isFullBlock()) {
                                        this.placeAt(world, blockPos2, Blocks.LEAVES);
                                    }
                                }
                            }
                        }
                    }

                    // Logs are placed after the leaves and may replace leaves, so the crown layers
                    // that overlap the trunk column become logs.
                    for (offsetY = 0; offsetY < height; ++offsetY) {
                        Block block1 = world.getBlockState(pos.up(offsetY)).getBlock();

                        if (block1.getMaterial() == Material.AIR || block1.getMaterial() == Material.LEAVES || block1 == Blocks.FLOWING_WATER || block1 == Blocks.WATER) {
                            this.placeAt(world, pos.up(offsetY), Blocks.LOG);
                        }
                    }

                    // Hang vines from the sides of the leaf blocks
                    for (offsetY = pos.getY() - 3 + height; offsetY <= pos.getY() + height; ++offsetY) {
                        int t = offsetY - (pos.getY() + height);
                        int k = 2 - t / 2;

                        for (int offsetX = pos.getX() - k; offsetX <= pos.getX() + k; ++offsetX) {
                            for (int z = pos.getZ() - k; z <= pos.getZ() + k; ++z) {
                                BlockPos blockPos1 = new BlockPos(offsetX, offsetY, z);

                                if (world.getBlockState(blockPos1).getBlock().getMaterial() == Material.LEAVES) {
                                    BlockPos west = blockPos1.west();
                                    BlockPos east = blockPos1.east();
                                    BlockPos north = blockPos1.north();
                                    BlockPos south = blockPos1.south();

                                    // Each of the four sides gets a vine on a 1-in-4 chance, and
                                    // only if that neighbour is air.
                                    if (random.nextInt(4) == 0 && world.getBlockState(west).getBlock().getMaterial() == Material.AIR) {
                                        this.placeVines(world, west, BlockConstants.VINE_WEST);
                                    }

                                    if (random.nextInt(4) == 0 && world.getBlockState(east).getBlock().getMaterial() == Material.AIR) {
                                        this.placeVines(world, east, BlockConstants.VINE_EAST);
                                    }

                                    if (random.nextInt(4) == 0 && world.getBlockState(north).getBlock().getMaterial() == Material.AIR) {
                                        this.placeVines(world, north, BlockConstants.VINE_NORTH);
                                    }

                                    if (random.nextInt(4) == 0 && world.getBlockState(south).getBlock().getMaterial() == Material.AIR) {
                                        this.placeVines(world, south, BlockConstants.VINE_SOUTH);
                                    }
                                }
                            }
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Places the first vine, then up to four more below it while the cells stay air, so a vine is
     * at most five blocks long.
     */
    private void placeVines(World world, BlockPos pos, int meta) {
        this.placeAtSlot(world, pos, Blocks.VINE, meta);
        int length = 4;

        for (pos = pos.down(); world.getBlockState(pos).getBlock().getMaterial() == Material.AIR && length > 0; --length) {
            this.placeAtSlot(world, pos, Blocks.VINE, meta);
            pos = pos.down();
        }
    }

}
