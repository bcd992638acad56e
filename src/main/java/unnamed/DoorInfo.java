/*
 * Holds a door position, a facing, a spot two blocks out along that facing, and a mutable limit,
 * pause flag and tick counter. The distance helpers return squared distances cut down to int.
 * isInFront tests which side of the door a position lies on.
 */
package unnamed;

public class DoorInfo {
    private final BlockPos origin;

    private final BlockPos sideSpot;

    private final EnumFacing facing;

    private int limit;

    private boolean paused;

    private int ticks;

    public DoorInfo(BlockPos doorPos, int playerX, int playerZ, int limitNum) {
        this(doorPos, facingOf(playerX, playerZ), limitNum);
    }

    private static EnumFacing facingOf(int x, int z) {
        // The x sign wins over z. For example x=-3 gives WEST, and x=0 with z=5 gives SOUTH; when
        // x and z are both zero the result is also SOUTH.
        return (x < 0) ? EnumFacing.WEST : ((x > 0) ? EnumFacing.EAST : ((z < 0) ? EnumFacing.NORTH : EnumFacing.SOUTH));
    }

    public DoorInfo(BlockPos doorBlock, EnumFacing facing, int limitNum) {
        this.origin = doorBlock;
        this.facing = facing;
        // Worked out once at construction, two blocks along the facing; the facing can't change
        // later.
        this.sideSpot = doorBlock.offset(facing, 2);
        this.limit = limitNum;
    }

    public int getCostTo(int x, int y, int z) {
        return (int)this.origin.distanceSq(x, y, z);
    }

    public int getDistanceFromOrigin(BlockPos pos) {
        return (int)pos.distanceSq(getOrigin());
    }

    public int getDistanceFromSide(BlockPos pos) {
        return (int)this.sideSpot.distanceSq(pos);
    }

    public boolean isInFront(BlockPos pos) {
        int relativePlayerX = pos.getX() - this.origin.getX();
        int relativePlayerZ = pos.getZ() - this.origin.getZ();
        // Takes the dot product of the offset from the origin with the facing's front vector, and
        // a result of zero counts as in front. Example: facing EAST (1,0) and a position two
        // blocks west gives -2, so false.
        return (relativePlayerX * this.facing.getFrontOffsetX() + relativePlayerZ * this.facing.getFrontOffsetZ() >= 0);
    }

    public void resetTicks() {
        this.ticks = 0;
    }

    public void incrementTicks() {
        this.ticks++;
    }

    public int getTicks() {
        return this.ticks;
    }

    public BlockPos getOrigin() {
        return this.origin;
    }

    public BlockPos getSideSpot() {
        return this.sideSpot;
    }

    /**
     * This is only the facing's front offset doubled, so it is -2, 0 or 2, never a real width.
     */
    public int getDiameterX() {
        return this.facing.getFrontOffsetX() * 2;
    }

    public int getDiameterZ() {
        return this.facing.getFrontOffsetZ() * 2;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
