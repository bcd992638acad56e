// Stand-in for the game's witch: a monster of a player's size, holding what it is given.
package unnamed;

public class Witch extends MonsterEntity {
    private ItemStack heldItem;

    public Witch(World world) {
        super(world);
        this.height = 1.95F;
    }

    @Override
    public ItemStack getHeldItem() {
        return this.heldItem;
    }

    public void setHeldItem(ItemStack stack) {
        this.heldItem = stack;
    }
}
