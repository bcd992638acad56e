// Stand-in for the game's goal in which villagers throw spare food to each other (the stand-in does not start it).
package unnamed;

public class DropItemsGoal extends TimedAction {
    public DropItemsGoal(CreatureEntity mob) {
    }

    public DropItemsGoal(CreatureEntity mob, double speed) {
    }

    @Override
    public boolean checkCondition() {
        return false;
    }
}
