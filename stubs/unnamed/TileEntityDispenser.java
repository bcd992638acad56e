// Stand-in for the game's dispenser block entity: its nine slots.
package unnamed;

public class TileEntityDispenser extends TileEntity {
    private final ItemStack[] stacks = new ItemStack[9];

    public int getSize() {
        return this.stacks.length;
    }

    public void setStack(int index, ItemStack stack) {
        this.stacks[index] = stack;
    }
}
