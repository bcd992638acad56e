// Stand-in for the game's farmer goal of tending farmland (the stand-in world has none, so it never starts).
package unnamed;

public class BreakDoorTask extends TimedAction {
    public BreakDoorTask(CreatureEntity mob, double speed) {
    }

    @Override
    public boolean checkCondition() {
        return false;
    }
}
