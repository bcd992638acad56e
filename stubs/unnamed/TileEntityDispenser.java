// Stand-in for the game's dispenser block entity: its nine slots, one of which it fires from.
package unnamed;

public class TileEntityDispenser extends TileEntity {
    private final ItemStack[] stacks = new ItemStack[9];

    public int getSize() {
        return this.stacks.length;
    }

    public void setStack(int index, ItemStack stack) {
        this.stacks[index] = stack;
    }

    public ItemStack getStack(int index) {
        return this.stacks[index];
    }

    /**
     * A slot that holds a stack, chosen at random, or -1.
     */
    public int getDispenseSlot() {
        java.util.List<Integer> full = new java.util.ArrayList<Integer>();
        for (int i = 0; i < this.stacks.length; i++) {
            if (this.stacks[i] != null) {
                full.add(i);
            }
        }
        return full.isEmpty() ? -1 : full.get(new java.util.Random().nextInt(full.size()));
    }

    public void setCustomName(String name) {
    }
}
