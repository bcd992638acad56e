// Stand-in for the game's scoreboard objective: how it is shown and the scoreboard holding it.
package unnamed;

public interface ScoreEntry {
    ScoreCriteria.RenderType getRenderType();

    ScoreFormatter getScoreFormatter();
}
