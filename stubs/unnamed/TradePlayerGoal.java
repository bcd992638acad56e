// Stand-in for the game's goal that keeps a trading villager still while its customer stands near.
package unnamed;

public class TradePlayerGoal extends TimedAction {
    private final VillagerEntity2 villager;

    public TradePlayerGoal(VillagerEntity2 villager) {
        this.villager = villager;
        this.setMutexBits(5);
    }

    @Override
    public boolean checkCondition() {
        EntityPlayer customer = this.villager.getCustomer();
        // Unlike the game's goal, this check does not fail while the villager is in water.
        return this.villager.isEntityAlive() && this.villager.onGround && customer != null && this.villager.getDistanceSqToEntity(customer) <= 16.0D && customer.openContainer instanceof MerchantContainer;
    }

    @Override
    public void onEnable() {
        this.villager.getNavigator().clearPath();
    }

    @Override
    public void onDisable() {
        this.villager.setCustomer(null);
    }
}
