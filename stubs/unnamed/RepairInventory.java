// Stand-in for the game's basic inventory: a title and a number of slots, each holding a stack.
package unnamed;

public class RepairInventory implements ContainerInventory {
    private final String title;
    private final boolean hasCustomName;
    private final ItemStack[] stacks;

    public RepairInventory(String title, boolean hasCustomName, int size) {
        this.title = title;
        this.hasCustomName = hasCustomName;
        this.stacks = new ItemStack[size];
    }

    public RepairInventory(ITextComponent title, int size) {
        this(title.getUnformattedText(), true, size);
    }

    @Override
    public int getSize() {
        return this.stacks.length;
    }

    @Override
    public ItemStack getStack(int index) {
        return index >= 0 && index < this.stacks.length ? this.stacks[index] : null;
    }

    @Override
    public ItemStack getStackAt(int index, int count) {
        ItemStack stack = this.stacks[index];
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.stackSize <= count ? stack : stack.splitStack(count);
        if (taken == stack) {
            this.stacks[index] = null;
        }
        this.markDirty();
        return taken;
    }

    @Override
    public ItemStack removeStack(int index) {
        ItemStack stack = this.stacks[index];
        this.stacks[index] = null;
        return stack;
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        this.stacks[index] = stack;
        this.markDirty();
    }

    @Override
    public int getFreeSlots() {
        return 64;
    }

    /**
     * Does nothing, while the game's basic inventory tells its listeners of each change here;
     * setStack and getStackAt call it.
     */
    @Override
    public void markDirty() {
    }

    @Override
    public boolean canUse(EntityPlayer player) {
        return true;
    }

    @Override
    public void open(EntityPlayer player) {
    }

    @Override
    public void close(EntityPlayer player) {
    }

    @Override
    public boolean canInsert(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int getMaxStackSize(int id) {
        return 0;
    }

    @Override
    public void setField(int id, int value) {
    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(this.stacks, null);
    }

    @Override
    public String getName() {
        return this.title;
    }

    @Override
    public boolean isActive() {
        return this.hasCustomName;
    }

    /**
     * Always plain text, while the game's gives a name that is not custom as a translation.
     */
    @Override
    public ITextComponent getResource() {
        return new TextComponent(this.title);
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
}
