/*
 * Holds a pending update for a block type at a position, ordered by due time, then priority, then
 * a global creation serial. Equality and hashing use only position and block type, so two ticks
 * for the same block at the same spot are equal whatever their times, while compareTo still tells
 * them apart.
 */
package unnamed;

public class ScheduledTick implements Comparable {

    /**
     * Shared by all instances; each constructor takes the next value, so ties are broken by
     * creation order.
     */
    private static long nextSerial;
    private final Block type;
    public final BlockPos target;
    public long time;
    public int priority;
    private long serial;

    public ScheduledTick(BlockPos target, Block type) {
        serial = nextSerial++;
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScheduledTick)) {
            return false;
        }
        ScheduledTick otherTick = (ScheduledTick) other;
        if (target.equals(otherTick.target) && Block.isSameBlock(type, otherTick.type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    /**
     * Changes this tick in place and returns it so calls can be chained.
     */
    public ScheduledTick withTime(long time) {
        this.time = time;
        return this;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    // Earlier time first, then priority, then creation order
    public int compare(ScheduledTick other) {
        // Priority ties are broken by subtraction: at equal times, priorities 0 and -1 give 1, so
        // the lower value sorts first.
        return time < other.time ? -1 : time > other.time ? 1 :
                (priority != other.priority ? priority - other.priority :
                        (serial < other.serial ? -1 : serial > other.serial ? 1 : 0));
    }

    @Override
    public String toString() {
        return new StringBuilder().append(Block.getIdOf(type)).append(": ").append(target).append(", ").append(time).append(
                ", ").append(priority).append(", ").append(serial).toString();
    }

    public Block getType() {
        return type;
    }

    @Override
    public int compareTo(Object other) {
        return compare((ScheduledTick) other);
    }
}
