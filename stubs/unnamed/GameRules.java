// Stand-in for the game's rules.
package unnamed;

public class GameRules {
    /**
     * Every rule is on, as by default.
     */
    public boolean getBoolean(String name) {
        return true;
    }
}
