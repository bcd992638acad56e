// Stand-in for the game's dispenser block entity: its nine slots, one of which it fires from, saved.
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

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        java.util.Arrays.fill(this.stacks, null);
        NBTTagList items = compound.getTagList("Items", 10);
        for (int i = 0; i < items.tagCount(); i++) {
            NBTTagCompound item = items.getCompoundTagAt(i);
            int slot = item.getByte("Slot") & 255;
            if (slot < this.stacks.length) {
                this.stacks[slot] = ItemStack.loadFrom(item);
            }
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < this.stacks.length; i++) {
            if (this.stacks[i] != null) {
                NBTTagCompound item = new NBTTagCompound();
                item.setByte("Slot", (byte) i);
                this.stacks[i].writeTo(item);
                items.appendTag(item);
            }
        }
        compound.setTag("Items", items);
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
