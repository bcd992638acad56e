// Stand-in for the game's goal that has village children follow an iron golem holding a flower (the stand-in has no golems).
package unnamed;

public class FollowGolemGoal extends TimedAction {
    public FollowGolemGoal(CreatureEntity mob) {
    }

    public FollowGolemGoal(CreatureEntity mob, double speed) {
    }

    @Override
    public boolean checkCondition() {
        return false;
    }
}
