// Stand-in for the game's goal that turns a trading villager's head to its customer.
package unnamed;

public class LookAtTradePlayerGoal extends TimedAction {
    private final VillagerEntity2 villager;

    public LookAtTradePlayerGoal(VillagerEntity2 villager) {
        this.villager = villager;
        this.setMutexBits(2);
    }

    @Override
    public boolean checkCondition() {
        return this.villager.isTrading();
    }

    @Override
    public void onTick() {
        this.villager.getLookHelper().lookAt(this.villager.getCustomer(), 10.0F, this.villager.getVerticalFaceSpeed());
    }
}
