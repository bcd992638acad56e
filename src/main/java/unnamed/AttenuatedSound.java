/*
 * Builds non-looping sounds from a resource location with a fixed volume, pitch and attenuation;
 * the static factories and the public constructor all set fields through one private constructor,
 * with repeat off and delay zero.
 */
package unnamed;

public class AttenuatedSound
  extends AbstractSound
{
  /**
   * Quiet sound at the origin with no attenuation: volume 0.25 and the caller's pitch.
   */
  public static AttenuatedSound withPitch(ResourceLocation location, float pitch)
  {
    return new AttenuatedSound(location, 0.25F, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
  }
  
  public static AttenuatedSound withDefaults(ResourceLocation location)
  {
    return new AttenuatedSound(location, 1.0F, 1.0F, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
  }
  
  /**
   * Positioned sound with linear falloff, volume 4 and pitch 1.
   */
  public static AttenuatedSound atPosition(ResourceLocation location, float x, float y, float z)
  {
    return new AttenuatedSound(location, 4.0F, 1.0F, false, 0, ISound.AttenuationType.LINEAR, x, y, z);
  }
  
  public AttenuatedSound(ResourceLocation location, float volume, float pitch, float x, float y, float z)
  {
    this(location, volume, pitch, false, 0, ISound.AttenuationType.LINEAR, x, y, z);
  }
  
  private AttenuatedSound(ResourceLocation location, float volume, float pitch, boolean repeat, int delay, ISound.AttenuationType attenuationType, float x, float y, float z)
  {
    super(location);
    this.volume = volume;
    this.pitch = pitch;
    this.x = x;
    this.y = y;
    this.z = z;
    this.repeat = repeat;
    this.repeatDelay = delay;
    this.attenuationType = attenuationType;
  }
}
