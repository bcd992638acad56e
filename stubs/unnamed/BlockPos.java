// Stand-in for the game's block position: integer coordinates, neighbours, distance and the positions of a box.
package unnamed;

public class BlockPos {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public BlockPos add(int x, int y, int z) {
        return new BlockPos(this.x + x, this.y + y, this.z + z);
    }

    public BlockPos offset(EnumFacing facing) {
        return this.add(facing.getFrontOffsetX(), facing.getFrontOffsetY(), facing.getFrontOffsetZ());
    }

    public BlockPos offset(EnumFacing facing, int n) {
        return this.add(facing.getFrontOffsetX() * n, facing.getFrontOffsetY() * n, facing.getFrontOffsetZ() * n);
    }

    public BlockPos up() {
        return this.add(0, 1, 0);
    }

    public BlockPos down() {
        return this.add(0, -1, 0);
    }

    public BlockPos north() {
        return this.add(0, 0, -1);
    }

    public BlockPos south() {
        return this.add(0, 0, 1);
    }

    public BlockPos west() {
        return this.add(-1, 0, 0);
    }

    public BlockPos east() {
        return this.add(1, 0, 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == this.x && ((BlockPos) o).y == this.y && ((BlockPos) o).z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    public BlockPos(Entity entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public double distanceSq(double x, double y, double z) {
        double dx = this.getX() - x;
        double dy = this.getY() - y;
        double dz = this.getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(BlockPos other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos subtract(Vec3i vec) {
        return this.add(-vec.getX(), -vec.getY(), -vec.getZ());
    }

    public BlockPos(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ());
    }

    public BlockPos up(int n) {
        return this.add(0, n, 0);
    }

    public BlockPos down(int n) {
        return this.add(0, -n, 0);
    }

    public BlockPos offset(double x, double y, double z) {
        return new BlockPos(this.x + x, this.y + y, this.z + z);
    }

    /**
     * Every position in the box between the two corners.
     */
    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        java.util.List<BlockPos> positions = new java.util.ArrayList<BlockPos>();
        // Z varies fastest and the whole box is listed up front; the game's iterable is lazy and
        // varies X fastest.
        for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++) {
            for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++) {
                for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    @Override
    public String toString() {
        // The game prints BlockPos{x=1, y=2, z=3}; here the coordinates are joined by spaces, as 1
        // 2 3.
        return this.x + " " + this.y + " " + this.z;
    }
}
