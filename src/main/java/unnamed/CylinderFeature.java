/*
 * Builds a rounded obsidian pillar on ground made of targetBlock, capped with bedrock and marked
 * by an EnderCrystal entity. generate rejects unloaded positions and any footprint cell that does
 * not rest on targetBlock, and this happens before any block is written. The pillar is 6 to 37
 * blocks tall with a radius of 1 to 4, and its layers stop below y 256.
 */
package unnamed;

import java.util.Random;

public class CylinderFeature extends WorldGenerator {

    private Block targetBlock;

    public CylinderFeature(Block targetBlock) {
        this.targetBlock = targetBlock;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position) {
        if (!worldIn.isAreaLoaded(position)) {
            return false;
        } else if (worldIn.getBlockState(position.down()).getBlock() != this.targetBlock) {
            return false;
        } else {
            int i = rand.nextInt(32) + 6;
            int j = rand.nextInt(4) + 1;

            // the whole circular footprint has to rest on the target block
            for (int k = position.getX() - j; k <= position.getX() + j; k++) {
                for (int m = position.getZ() - j; m <= position.getZ() + j; m++) {
                    int dx = k - position.getX();
                    int dz = m - position.getZ();

                    // The +1 rounds the disc out. With j=2, the offset (2,1) passes since 5 <= 5,
                    // while the corner (2,2) at 8 is left out.
                    if (dx * dx + dz * dz <= j * j + 1) {
                        if (worldIn.getBlockState(new BlockPos(k, position.getY() - 1, m)).getBlock() != this.targetBlock) {
                            return false;
                        }
                    }
                }
            }

            for (int l = position.getY(); l < position.getY() + i && l < 256; l++) {
                for (int k = position.getX() - j; k <= position.getX() + j; k++) {
                    for (int m = position.getZ() - j; m <= position.getZ() + j; m++) {
                        int dx = k - position.getX();
                        int dz = m - position.getZ();

                        if (dx * dx + dz * dz <= j * j + 1) {
                            // Existing blocks inside the disc are overwritten without any check.
                            worldIn.setBlockState(new BlockPos(k, l, m), Blocks.OBSIDIAN.getDefaultState(),
                                    2);
                        }
                    }
                }
            }

            EnderCrystal marker = new EnderCrystal(worldIn);
            // The crystal sits centred on the column, i blocks above the base, at the same level
            // as the bedrock cap, with a random yaw.
            marker.setPositionAndRotation((float) position.getX() + 0.5f, position.getY() + i, (float) position.getZ() + 0.5f, rand.nextFloat() * 360f, 0);
            worldIn.addEntity(marker);

            worldIn.setBlockState(position.up(i), Blocks.BEDROCK.getDefaultState(), 2);

            return true;
        }
    }
}
