package unnamed;

public class FrameTimer {
    float multiplier;
    private double lastTime;
    public int ticks;
    public float partialTicks;
    public static float timerSpeed = 1.0F;
    public float accumulator;
    private long lastSystemTime;
    private long lastRealTimeMs;
    private long elapsedMs;
    private double timeScale = 1.0D;

    public FrameTimer(float multiplierIn) {
        this.multiplier = multiplierIn;
        this.lastSystemTime = Minecraft2.getSystemTime();
        this.lastRealTimeMs = System.nanoTime() / 1000000L;
    }

    public void update() {
        long systemTime = Minecraft2.getSystemTime();
        long systemElapsed = systemTime - this.lastSystemTime;
        long realTimeMs = System.nanoTime() / 1000000L;
        double realTimeSeconds = (double) realTimeMs / 1000.0D;
        // A system-clock step over one second, or a backward step, is ignored. Resetting lastTime
        // makes this update's delta 0, and the rate sample starts again after it.
        if (systemElapsed <= 1000L && systemElapsed >= 0L) {
            this.elapsedMs += systemElapsed;
            // About once per second of system time, timeScale moves 20% of the way toward the
            // ratio of system-clock to real elapsed time.
            if (this.elapsedMs > 1000L) {
                long realElapsed = realTimeMs - this.lastRealTimeMs;
                double ratio = (double) this.elapsedMs / (double) realElapsed;
                this.timeScale += (ratio - this.timeScale) * 0.20000000298023224D;
                this.lastRealTimeMs = realTimeMs;
                this.elapsedMs = 0L;
            }

            if (this.elapsedMs < 0L) {
                this.lastRealTimeMs = realTimeMs;
            }
        } else {
            this.lastTime = realTimeSeconds;
            this.lastRealTimeMs = realTimeMs;
        }

        this.lastSystemTime = systemTime;
        double delta = (realTimeSeconds - this.lastTime) * this.timeScale;
        this.lastTime = realTimeSeconds;
        // At most one second of time is counted per update.
        delta = MathHelper.clamp(delta, 0.0D, 1.0D);
        this.accumulator = (float) ((double) this.accumulator + delta * (double) timerSpeed * (double) this.multiplier);
        // Whole ticks are taken out and the fraction stays for the next update. For example, 2.3
        // gives 2 ticks and a partialTicks of 0.3. Ticks above 10 are dropped, not carried over.
        this.ticks = (int) this.accumulator;
        this.accumulator -= (float) this.ticks;
        if (this.ticks > 10) this.ticks = 10;
        this.partialTicks = this.accumulator;
    }
}
