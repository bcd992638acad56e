// Stand-in for the game's crafting result inventory: one slot that holds what the grid makes.
package unnamed;

public class ResultInventory implements ContainerInventory {
    private ItemStack result;

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public ItemStack getStack(int index) {
        return this.result;
    }

    /**
     * Taking from the result takes all of it.
     */
    @Override
    public ItemStack getStackAt(int index, int count) {
        return this.removeStack(index);
    }

    @Override
    public ItemStack removeStack(int index) {
        ItemStack stack = this.result;
        this.result = null;
        return stack;
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        this.result = stack;
    }

    @Override
    public int getFreeSlots() {
        return 64;
    }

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
        this.result = null;
    }

    @Override
    public String getName() {
        return "Result";
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ITextComponent getResource() {
        // Plain text, while the game's result inventory gives its name as a translation, since the
        // name is not custom.
        return new TextComponent(this.getName());
    }
}
