// Stand-in for the game's iron golem: how long it still holds out a flower (400 ticks from when the goal that has it offer a villager one starts).
package unnamed;

public class HoldingEntity extends CreatureEntity {
    private int holdTicks;

    public HoldingEntity(World world) {
        super(world);
        this.width = 1.4F;
        this.height = 2.9F;
    }

    public int getHoldTicks() {
        return this.holdTicks;
    }

    public void setInteracting(boolean holding) {
        this.holdTicks = holding ? 400 : 0;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.holdTicks > 0) {
            --this.holdTicks;
        }
    }
}
