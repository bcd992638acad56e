/*
 * Implements SampleSource as an empty source that is never ready: size, scale and every sample
 * call return zero, checkRange returns false and reset does nothing, so it keeps no state.
 */
package unnamed;

public class NullSound implements SampleSource
{
    public int getSize()
    {
        return 0;
    }

    public float getScale()
    {
        return 0.0f;
    }

    public boolean isReady()
    {
        return false;
    }

    public int sampleTwo(float pitch, float gain, boolean loop)
    {
        return 0;
    }

    public int sampleOne(float pitch, float gain, boolean loop)
    {
        return 0;
    }

    public int sampleVolume(float pitch, float gain, boolean loop, float x, float y, float z)
    {
        return 0;
    }

    public boolean checkRange(float position)
    {
        return false;
    }

    public void reset()
    {

    }
}
