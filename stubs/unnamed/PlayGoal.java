// Stand-in for the game's goal in which village children chase each other (the stand-in does not start it).
package unnamed;

public class PlayGoal extends TimedAction {
    public PlayGoal(CreatureEntity mob) {
    }

    public PlayGoal(CreatureEntity mob, double speed) {
    }

    @Override
    public boolean checkCondition() {
        return false;
    }
}
