// Stand-in for the game's inventory interface: numbered stack storage that a container's slots read and write.
package unnamed;

public interface ContainerInventory extends Configurable {
    int getSize();

    ItemStack getStack(int index);

    ItemStack getStackAt(int index, int count);

    ItemStack removeStack(int index);

    void setStack(int index, ItemStack stack);

    int getFreeSlots();

    void markDirty();

    boolean canUse(EntityPlayer player);

    void open(EntityPlayer player);

    void close(EntityPlayer player);

    boolean canInsert(int index, ItemStack stack);

    int getMaxStackSize(int id);

    void setField(int id, int value);

    int getFieldCount();

    void clear();
}
