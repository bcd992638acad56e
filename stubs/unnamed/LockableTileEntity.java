// Stand-in for the game's lockable container block entity: its display name, and the saved "Items" list of a container's slots.
package unnamed;

public abstract class LockableTileEntity extends TileEntity implements Configurable {
    public ITextComponent getResource() {
        return new TextComponent(this.getName());
    }

    /**
     * The inventory's stacks from the "Items" list, each by its slot; the other slots are empty.
     */
    static void readItems(NBTTagCompound compound, ContainerInventory inventory) {
        inventory.clear();
        NBTTagList items = compound.getTagList("Items", 10);
        for (int i = 0; i < items.tagCount(); i++) {
            NBTTagCompound item = items.getCompoundTagAt(i);
            int slot = item.getByte("Slot") & 255;
            if (slot < inventory.getSize()) {
                inventory.setStack(slot, ItemStack.loadFrom(item));
            }
        }
    }

    static void writeItems(NBTTagCompound compound, ContainerInventory inventory) {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getStack(i) != null) {
                NBTTagCompound item = new NBTTagCompound();
                item.setByte("Slot", (byte) i);
                inventory.getStack(i).writeTo(item);
                items.appendTag(item);
            }
        }
        compound.setTag("Items", items);
    }
}
