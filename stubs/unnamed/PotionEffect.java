// Stand-in for the game's active potion effect: its time counts down a tick at a time.
package unnamed;

public class PotionEffect {
    private final int potionID;
    private int duration;
    private final int amplifier;

    public PotionEffect(int potionID, int duration, int amplifier) {
        this.potionID = potionID;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getPotionID() {
        return this.potionID;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    /**
     * A tick of the effect: whether any of its time is left.
     */
    public boolean onUpdate() {
        // The potion's per-tick effect never runs here, unlike the game's.
        return --this.duration > 0;
    }
}
