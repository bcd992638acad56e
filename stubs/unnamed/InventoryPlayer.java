// Stand-in for the game's player inventory: 36 main slots (0-8 the hotbar), 4 armour slots, the selected hotbar slot and the stack held on the cursor; its saved form.
package unnamed;

public class InventoryPlayer implements ContainerInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public EntityPlayer player;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public ItemStack getCurrentItem() {
        return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public void setItemStack(ItemStack stack) {
        this.itemStack = stack;
    }

    public int getFirstEmptyStack() {
        for (int i = 0; i < this.mainInventory.length; ++i) {
            if (this.mainInventory[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tops up the main slots' stacks of the same item, data and tag that are not full, first
     * slot first, and puts what is left into the first empty main slot; true if any of it was
     * taken (what was not stays in the stack).
     */
    public boolean addItemStackToInventory(ItemStack stack) {
        if (stack == null || stack.stackSize <= 0) {
            return false;
        }
        int count = stack.stackSize;
        for (int i = 0; i < this.mainInventory.length && stack.stackSize > 0 && stack.isStackable(); ++i) {
            ItemStack held = this.mainInventory[i];
            if (held != null && held.isItemEqual(stack) && java.util.Objects.equals(held.getTagCompound(), stack.getTagCompound())) {
                int moved = Math.min(stack.stackSize, held.getMaxStackSize() - held.stackSize);
                if (moved > 0) {
                    held.stackSize += moved;
                    stack.stackSize -= moved;
                }
            }
        }
        int slot = this.getFirstEmptyStack();
        if (stack.stackSize > 0 && slot >= 0) {
            this.mainInventory[slot] = stack.copy();
            stack.stackSize = 0;
        }
        // For a creative player the game's inventory uses up whatever part fits nowhere and
        // returns true; here that part stays in the stack.
        return stack.stackSize < count;
    }

    @Override
    public int getSize() {
        return this.mainInventory.length + this.armorInventory.length;
    }

    @Override
    public ItemStack getStack(int index) {
        return index < this.mainInventory.length ? this.mainInventory[index] : this.armorInventory[index - this.mainInventory.length];
    }

    @Override
    public ItemStack getStackAt(int index, int count) {
        ItemStack stack = this.getStack(index);
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= count) {
            this.setStack(index, null);
            return stack;
        }
        return stack.splitStack(count);
    }

    @Override
    public ItemStack removeStack(int index) {
        ItemStack stack = this.getStack(index);
        this.setStack(index, null);
        return stack;
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        if (index < this.mainInventory.length) {
            this.mainInventory[index] = stack;
        } else {
            this.armorInventory[index - this.mainInventory.length] = stack;
        }
    }

    /**
     * The stacks as the game saves them: each with its slot, the main slots 0-35, the armour 100-103.
     */
    public NBTTagList writeToNBT(NBTTagList list) {
        for (int i = 0; i < this.getSize(); i++) {
            if (this.getStack(i) != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.setByte("Slot", (byte) (i < this.mainInventory.length ? i : i - this.mainInventory.length + 100));
                this.getStack(i).writeTo(tag);
                list.appendTag(tag);
            }
        }
        return list;
    }

    public void readFromNBT(NBTTagList list) {
        this.clear();
        for (int i = 0; i < list.tagCount(); i++) {
            NBTTagCompound tag = list.getCompoundTagAt(i);
            int slot = tag.getByte("Slot") & 255;
            this.setStack(slot < 100 ? slot : slot - 100 + this.mainInventory.length, ItemStack.loadFrom(tag));
        }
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
        return player == this.player;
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
        java.util.Arrays.fill(this.mainInventory, null);
        java.util.Arrays.fill(this.armorInventory, null);
    }

    @Override
    public String getName() {
        return "container.inventory";
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ITextComponent getResource() {
        return new TextComponent(this.getName());
    }
}
