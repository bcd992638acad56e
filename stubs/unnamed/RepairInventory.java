// Stand-in for the game's plain numbered inventory: a name and a row of stacks.
package unnamed;

public class RepairInventory implements ContainerInventory {
    private final String name;
    private final boolean customName;
    private final ItemStack[] stacks;

    public RepairInventory(String name, boolean customName, int size) {
        this.name = name;
        this.customName = customName;
        this.stacks = new ItemStack[size];
    }

    /**
     * Puts the stack where one of its kind has room, then in an empty slot; returns what is left
     * over, or null when it all went in.
     */
    public ItemStack addItem(ItemStack stack) {
        ItemStack left = stack.copy();
        for (int i = 0; i < this.stacks.length && left.stackSize > 0; i++) {
            ItemStack here = this.stacks[i];
            if (here == null) {
                this.stacks[i] = left.copy();
                left.stackSize = 0;
            } else if (here.isItemEqual(left) && here.stackSize < here.getMaxStackSize()) {
                int moved = Math.min(left.stackSize, here.getMaxStackSize() - here.stackSize);
                here.stackSize += moved;
                left.stackSize -= moved;
            }
        }
        return left.stackSize > 0 ? left : null;
    }

    public int getSize() {
        return this.stacks.length;
    }

    public ItemStack getStack(int index) {
        return this.stacks[index];
    }

    public ItemStack getStackAt(int index, int count) {
        ItemStack stack = this.stacks[index];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= count) {
            this.stacks[index] = null;
            return stack;
        }
        return stack.splitStack(count);
    }

    public ItemStack removeStack(int index) {
        ItemStack stack = this.stacks[index];
        this.stacks[index] = null;
        return stack;
    }

    public void setStack(int index, ItemStack stack) {
        this.stacks[index] = stack;
    }

    public int getFreeSlots() {
        return 64;
    }

    public void markDirty() {
    }

    public boolean canUse(EntityPlayer player) {
        return true;
    }

    public void open(EntityPlayer player) {
    }

    public void close(EntityPlayer player) {
    }

    public boolean canInsert(int index, ItemStack stack) {
        return true;
    }

    public int getMaxStackSize(int id) {
        return 0;
    }

    public void setField(int id, int value) {
    }

    public int getFieldCount() {
        return 0;
    }

    public void clear() {
        java.util.Arrays.fill(this.stacks, null);
    }

    public String getName() {
        return this.name;
    }

    public boolean isActive() {
        return this.customName;
    }

    public ITextComponent getResource() {
        return this.customName ? new TextComponent(this.name) : new TextComponentTranslation(this.name);
    }
}
