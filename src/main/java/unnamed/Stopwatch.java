/*
 * Compares wall-clock milliseconds with a start time that is set at construction and moved forward
 * by reset.
 */
package unnamed;

/**
 * Measures the time since it was created or last reset.
 */
public class Stopwatch {
    private long start = System.currentTimeMillis();

    public boolean hasPassed(long millis) {
        return System.currentTimeMillis() - this.start >= millis;
    }

    public void reset() {
        this.start = System.currentTimeMillis();
    }
}
