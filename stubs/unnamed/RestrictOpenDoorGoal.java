// Stand-in for the game's goal that keeps villagers indoors at night (the stand-in world has no night).
package unnamed;

public class RestrictOpenDoorGoal extends TimedAction {
    public RestrictOpenDoorGoal(CreatureEntity mob) {
    }

    public RestrictOpenDoorGoal(CreatureEntity mob, double speed) {
    }

    @Override
    public boolean checkCondition() {
        return false;
    }
}
