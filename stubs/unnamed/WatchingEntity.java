// Stand-in for the game's iron golem as the goal that has it watch a villager sees it: the villager it looks at, and whether it holds out a flower.
package unnamed;

public class WatchingEntity extends FleeingCreature {
    private boolean interacting;
    private EntityLivingBase target;

    public WatchingEntity(World world) {
        super(world);
        this.setSize(1.4F, 2.9F);
    }

    public EntityLivingBase getTarget() {
        return this.target;
    }

    public void setTarget(EntityLivingBase target) {
        this.target = target;
    }

    public void setInteracting(boolean interacting) {
        this.interacting = interacting;
    }

    public boolean isInteracting() {
        return this.interacting;
    }
}
