// Stand-in for the game's score criteria: how an objective's scores are shown.
package unnamed;

public class ScoreCriteria {
    public enum RenderType {
        INTEGER,
        HEARTS
    }
}
