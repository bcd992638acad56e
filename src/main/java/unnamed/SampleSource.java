/*
 * Declares a sample source with reset, size and ready queries, three sampling calls, a range check
 * and a scale.
 */
package unnamed;

public interface SampleSource {
    void reset();

    int getSize();

    boolean isReady();

    int sampleOne(float left, float right, boolean center);

    int sampleVolume(float left, float right, boolean center, float sides, float back, float top);

    int sampleTwo(float left, float right, boolean center);

    boolean checkRange(float value);

    float getScale();
}
