/*
 * Turns elapsed wall-clock time into a fraction from 0 to 1. Subclasses override compute to ease
 * the elapsed milliseconds before getValue divides them by the duration and clamps the result.
 */
package unnamed;

/**
 * A timed transition: after start() its value runs from 0 to 1 over the duration in
 * milliseconds. compute maps the time since the start to the eased time; by default it is the
 * time itself.
 */
public class Transition {
    private final long duration;
    /**
     * -1 marks "not started"; calling start again restarts the transition from 0.
     */
    private long startTime = -1;

    public Transition(long duration) {
        this.duration = duration;
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    public long compute(long delta) {
        return delta;
    }

    /**
     * 0 before start, then rising to 1 and staying there.
     */
    public float getValue() {
        if (this.startTime < 0) {
            return 0.0F;
        }
        // A zero or negative duration jumps straight to 1 once started, which also avoids dividing
        // by zero.
        if (this.duration <= 0) {
            return 1.0F;
        }
        long delta = System.currentTimeMillis() - this.startTime;
        // Clamped at both ends; with duration 200 and the default compute, the value is 0.25 at 50
        // ms and stays 1 from 200 ms on.
        return Math.max(0.0F, Math.min(1.0F, compute(delta) / (float) this.duration));
    }
}
