// Stand-in for the game's block step sound.
package unnamed;

public class SoundType {
    private final String name;
    private final float volume;
    private final float frequency;

    public SoundType(String name, float volume, float frequency) {
        this.name = name;
        this.volume = volume;
        this.frequency = frequency;
    }

    public String getStepSound() {
        return "step." + this.name;
    }

    public String getPlaceSound() {
        return "dig." + this.name;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getFrequency() {
        return this.frequency;
    }
}
