// Stand-in for the game's tick timer.
package unnamed;

public class Timer {
    public float timerSpeed = 1.0F;
    public float renderPartialTicks;
}
