// Stand-in for the game's six block faces, and the four horizontal ones with their index and their turns.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public enum EnumFacing {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getIndex() {
        return this.ordinal();
    }

    public int getFrontOffsetX() {
        return this.x;
    }

    public int getFrontOffsetY() {
        return this.y;
    }

    public int getFrontOffsetZ() {
        return this.z;
    }

    public EnumFacing getOpposite() {
        return values()[this.ordinal() ^ 1];
    }

    public enum Plane implements Iterable<EnumFacing> {
        HORIZONTAL;

        public Iterator<EnumFacing> iterator() {
            return Arrays.asList(NORTH, EAST, SOUTH, WEST).iterator();
        }

        public EnumFacing random(java.util.Random rand) {
            return byHorizontalIndex(rand.nextInt(4));
        }

        public EnumFacing[] facings() {
            return new EnumFacing[] {NORTH, EAST, SOUTH, WEST};
        }
    }

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    public static EnumFacing byHorizontalIndex(int index) {
        return HORIZONTALS[Math.abs(index % 4)];
    }

    public static EnumFacing getFront(int index) {
        return values()[Math.abs(index % 6)];
    }

    public static EnumFacing fromAngle(double angle) {
        return byHorizontalIndex((int) Math.floor(angle / 90.0D + 0.5D) & 3);
    }

    /**
     * For up or down, the horizontal index -1 gives SOUTH here, where the game throws an
     * IllegalStateException.
     */
    public EnumFacing rotateY() {
        return byHorizontalIndex(this.getHorizontalIndex() + 1);
    }

    /**
     * Up or down give NORTH here (-1 + 3 = 2), where the game throws an IllegalStateException.
     */
    public EnumFacing rotateYCCW() {
        return byHorizontalIndex(this.getHorizontalIndex() + 3);
    }

    /**
     * South 0, west 1, north 2, east 3; up and down have none (-1).
     */
    public int getHorizontalIndex() {
        return this == SOUTH ? 0 : this == WEST ? 1 : this == NORTH ? 2 : this == EAST ? 3 : -1;
    }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        public boolean isHorizontal() {
            return this != Y;
        }

        public String getName() {
            return this.name().toLowerCase();
        }
    }

    public static EnumFacing byIndex(int index) {
        return values()[Math.abs(index % 6)];
    }

    public Axis getAxis() {
        return this.x != 0 ? Axis.X : this.y != 0 ? Axis.Y : Axis.Z;
    }

    public static EnumFacing random(java.util.Random rand) {
        return values()[rand.nextInt(values().length)];
    }

    public String getName() {
        return this.name().toLowerCase();
    }
}
