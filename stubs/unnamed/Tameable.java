// Stand-in for the game's wolf: a tameable animal that begs for its food (bones when wild, meat when tame).
package unnamed;

public class Tameable extends TameableEntity {
    private boolean begging;
    private boolean tamed;

    public Tameable(World world) {
        super(world);
        this.setSize(0.6F, 0.8F);
    }

    public boolean isTamed() {
        return this.tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public void setBegging(boolean begging) {
        this.begging = begging;
    }

    public boolean isBegging() {
        return this.begging;
    }

    /**
     * Only porkchops count here, where the game's wolf breeds with any of its favourite meats.
     */
    @Override
    public boolean isBreedingItem(ItemStack stack) {
        return stack != null && (stack.getItem() == Items.PORKCHOP || stack.getItem() == Items.COOKED_PORKCHOP);
    }

    @Override
    public AgeableEntity createChild(AgeableEntity mate) {
        return new Tameable(this.world);
    }
}
