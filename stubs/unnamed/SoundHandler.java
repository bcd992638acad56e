// Stand-in for the game's sound system: sounds are not played.
package unnamed;

public class SoundHandler {
    public void playSound(ISound sound) {
    }
}
