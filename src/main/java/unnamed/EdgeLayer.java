/*
 * Turns a parent AreaLayer's int grid into a new grid of the same size, cell by cell, using the
 * rule picked by the EdgeType given at construction. getInts only dispatches to one of the three
 * rules. The two neighbour rules ask the parent for an area one cell larger on every side, so each
 * output cell can read its four direct neighbours. The SPECIAL rule reads the parent one to one
 * and draws from the seeded random stream.
 */
package unnamed;

public class EdgeLayer extends AreaLayer {

    private final EdgeType edgeType;

    public EdgeLayer(long seed, AreaLayer parent, EdgeType edgeType) {
        super(seed);
        this.parent = parent;
        this.edgeType = edgeType;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        switch (this.edgeType) {
            case HEAT_ICE:
                return this.edgeHeatIce(x, z, width, height);
            case SPECIAL:
                return this.edgeSpecial(x, z, width, height);
            case COOL_WARM:
            default:
                return this.edgeCoolWarm(x, z, width, height);
        }
    }

    private int[] edgeCoolWarm(int x, int z, int width, int height) {
        int parentX = x - 1;
        int parentZ = z - 1;
        // One cell of padding per side. For width 4 the parent row is 6 wide, so output (col 0,
        // row 0) reads parent index 1 + 0 + 1 * 6 = 7, which is the cell at (x, z). Its neighbours
        // sit at ±1 and ±parentWidth.
        int parentWidth = 1 + width + 1;
        int parentHeight = 1 + height + 1;
        int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, parentHeight);
        int[] result = IntCache.getIntCache(width * height);

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                this.initChunkSeed(col + x, row + z);
                int value = parentInts[1 + col + (1 + row) * parentWidth];
                // Only cells equal to 1 can change: a 1 with any direct neighbour equal to 3 or 4
                // becomes 2. Diagonals are not checked, and every other value is copied unchanged.
                if (value == 1) {
                    int north = parentInts[1 + col + (1 + row - 1) * parentWidth];
                    int east = parentInts[1 + col + 1 + (1 + row) * parentWidth];
                    int west = parentInts[1 + col - 1 + (1 + row) * parentWidth];
                    int south = parentInts[1 + col + (1 + row + 1) * parentWidth];
                    boolean nearCool = north == 3 || east == 3 || west == 3 || south == 3;
                    boolean nearIcy = north == 4 || east == 4 || west == 4 || south == 4;
                    if (nearCool || nearIcy) {
                        value = 2;
                    }
                }

                result[col + row * width] = value;
            }
        }

        return result;
    }

    private int[] edgeHeatIce(int x, int z, int width, int height) {
        int parentX = x - 1;
        int parentZ = z - 1;
        int parentWidth = 1 + width + 1;
        int parentHeight = 1 + height + 1;
        int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, parentHeight);
        int[] result = IntCache.getIntCache(width * height);

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int value = parentInts[1 + col + (1 + row) * parentWidth];
                // This mirrors the cool/warm rule: a 4 touching a 1 or 2 on any of its four sides
                // becomes 3. No chunk seed is set here, since no random number is drawn.
                if (value == 4) {
                    int north = parentInts[1 + col + (1 + row - 1) * parentWidth];
                    int east = parentInts[1 + col + 1 + (1 + row) * parentWidth];
                    int west = parentInts[1 + col - 1 + (1 + row) * parentWidth];
                    int south = parentInts[1 + col + (1 + row + 1) * parentWidth];
                    boolean nearWarm = north == 2 || east == 2 || west == 2 || south == 2;
                    boolean nearHot = north == 1 || east == 1 || west == 1 || south == 1;
                    if (nearHot || nearWarm) {
                        value = 3;
                    }
                }

                result[col + row * width] = value;
            }
        }

        return result;
    }

    private int[] edgeSpecial(int x, int z, int width, int height) {
        int[] parentInts = this.parent.getInts(x, z, width, height);
        int[] result = IntCache.getIntCache(width * height);

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                this.initChunkSeed(col + x, row + z);
                int value = parentInts[col + row * width];
                // Zero cells are never marked, and each other cell has a 1 in 13 chance of getting
                // a code from 1 to 15 in bits 8 to 11. The expression parses as ((1 + nextInt(15))
                // << 8) & 3840, so a draw of 4 gives 5 << 8 = 1280, and a parent value of 1
                // becomes 1281. The OR keeps any bits already set.
                if (value != 0 && this.nextInt(13) == 0) {
                    value |= 1 + this.nextInt(15) << 8 & 3840;
                }

                result[col + row * width] = value;
            }
        }

        return result;
    }

    public static enum EdgeType {
        COOL_WARM, HEAT_ICE, SPECIAL
    }

}
