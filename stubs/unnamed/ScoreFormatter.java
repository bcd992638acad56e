// Stand-in for the game's scoreboard: a player's score for an objective.
package unnamed;

public interface ScoreFormatter {
    Score getScore(String name, ScoreEntry objective);

    interface Score {
        int getPoints();
    }
}
