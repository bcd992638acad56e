// Stand-in for the game's local difficulty: none is computed here.
package unnamed;

public class DifficultyCalculator {
}
