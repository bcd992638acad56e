/*
 * Grows a vine column upward from the start position until y 128. At each air block it places a
 * vine on the first horizontal side the vine can attach to.
 */
package unnamed;

import java.util.Random;

public class VineFeature extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position) {
        while (position.getY() < 128) {
            if (worldIn.isAirBlock(position)) {
                EnumFacing[] facings = EnumFacing.Plane.HORIZONTAL.facings();
                int count = facings.length;
                int index = 0;

                while (true) {
                    if (index >= count) {
                        break;
                    }

                    EnumFacing enumfacing = facings[index];

                    if (Blocks.VINE.canPlaceBlockOnSide(worldIn, position, enumfacing.getOpposite())) {
                        IBlockState iblockstate = Blocks.VINE.getDefaultState().withProperty(VineBlock.NORTH_PROPERTY, Boolean.valueOf(enumfacing == EnumFacing.NORTH)).withProperty(VineBlock.EAST_PROPERTY, Boolean.valueOf(enumfacing == EnumFacing.EAST)).withProperty(VineBlock.SOUTH_PROPERTY, Boolean.valueOf(enumfacing == EnumFacing.SOUTH)).withProperty(VineBlock.WEST_PROPERTY, Boolean.valueOf(enumfacing == EnumFacing.WEST));
                        // Only the property for the chosen side is set to true, so each vine block
                        // attaches to a single face.
                        worldIn.setBlockState(position, iblockstate, 2);
                        break;
                    }

                    ++index;
                }
            } else {
                // On a non-air block, the position shifts on x and z by the difference of two
                // rand.nextInt(4) values, which is a range of -3 to 3. It then moves up.
                position = position.add(rand.nextInt(4) - rand.nextInt(4), 0, rand.nextInt(4) - rand.nextInt(4));
            }

            position = position.up();
        }

        return true;
    }
}
