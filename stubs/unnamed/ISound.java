// Stand-in for the game's sound interface: the sound's name, volume and pitch.
package unnamed;

public interface ISound {
    ResourceLocation getSoundLocation();

    float getVolume();

    float getPitch();

    enum AttenuationType {
        NONE,
        LINEAR
    }
}
