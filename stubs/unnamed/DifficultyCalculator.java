// Stand-in for the game's local difficulty at a place: a plain number.
package unnamed;

public class DifficultyCalculator {
    private final float difficulty;

    public DifficultyCalculator() {
        this(0.0F);
    }

    public DifficultyCalculator(float difficulty) {
        this.difficulty = difficulty;
    }

    public float getAdditionalDifficulty() {
        return this.difficulty;
    }
}
