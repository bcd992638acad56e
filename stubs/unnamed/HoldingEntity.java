// Stand-in for the game's iron golem: how long it has held out a flower (never here).
package unnamed;

public class HoldingEntity extends CreatureEntity {
    public HoldingEntity(World world) {
        super(world);
        this.width = 1.4F;
        this.height = 2.9F;
    }

    public int getHoldTicks() {
        return 0;
    }
}
