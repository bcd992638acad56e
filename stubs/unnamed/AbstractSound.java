// Stand-in for the game's sound base: the sound's name, volume, pitch, position, repeat and attenuation.
package unnamed;

public abstract class AbstractSound implements ISound {
    protected final ResourceLocation positionedSoundLocation;
    protected float volume = 1.0F;
    protected float pitch = 1.0F;
    protected float x;
    protected float y;
    protected float z;
    protected boolean repeat;
    protected int repeatDelay;
    protected ISound.AttenuationType attenuationType = ISound.AttenuationType.LINEAR;

    protected AbstractSound(ResourceLocation soundResource) {
        this.positionedSoundLocation = soundResource;
    }

    public ResourceLocation getSoundLocation() {
        return this.positionedSoundLocation;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch;
    }
}
