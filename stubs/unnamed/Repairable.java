// Stand-in for the game's tickable sound: updated each tick until it says it is done (isRepairable).
package unnamed;

public interface Repairable extends ISound {
    boolean isRepairable();

    void update();
}
