// Stand-in for the game's tameable animal: whether it sits.
package unnamed;

public abstract class TameableEntity extends AnimalEntity {
    private boolean sitting;

    public TameableEntity(World world) {
        super(world);
    }

    public boolean isSitting() {
        return this.sitting;
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }
}
