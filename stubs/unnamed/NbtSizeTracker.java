// Stand-in for the game's NBT size tracker: counts the bits a read allocates and refuses more than its limit.
package unnamed;

public class NbtSizeTracker {
    /**
     * For files the game itself wrote (level.dat, region chunks): no limit.
     */
    public static final NbtSizeTracker INFINITE = new NbtSizeTracker(Long.MAX_VALUE);
    private final long max;
    private long read;

    public NbtSizeTracker(long max) {
        this.max = max;
    }

    /**
     * Counts even for INFINITE, whose game counterpart ignores every call.
     */
    public void addBytes(long bits) {
        this.read += bits / 8L;
        if (this.read > this.max) {
            throw new RuntimeException("NBT tag too big: " + this.read + " bytes where " + this.max + " are allowed");
        }
    }
}
