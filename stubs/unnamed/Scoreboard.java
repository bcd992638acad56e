// Stand-in for the game's scoreboard as the client's world holds it: its teams (none here).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class Scoreboard {
    private final Collection<ScorePlayerTeam> teams = new ArrayList<>();

    public Collection<ScorePlayerTeam> getTeams() {
        return this.teams;
    }
}
