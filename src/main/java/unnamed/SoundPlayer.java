/*
 * Callback that plays a sound at a position with pitch and volume.
 */
package unnamed;

public interface SoundPlayer {
	void play(double x, double y, double z, float pitch, float volume);
}
