// Stand-in for the game's scoreboard team: its name, and a player's name formatted through a team (as it is without one).
package unnamed;

public class ScorePlayerTeam {
    private final String name;

    public ScorePlayerTeam(String name) {
        this.name = name;
    }

    public String getRegisteredName() {
        return this.name;
    }

    public static String formatPlayerName(ScorePlayerTeam team, String name) {
        return name;
    }

    public java.util.Collection<String> getMemberNames() {
        // Always empty here; the game's team returns its members' names.
        return java.util.Collections.emptyList();
    }

    public String getTeamName() {
        return this.name;
    }
}
