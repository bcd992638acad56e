// Stand-in for the game's dispenser block entity: its nine slots (an inventory whose window is the dispenser's), one of which it fires from, saved.
package unnamed;

public class TileEntityDispenser extends LockableTileEntity implements ContainerInventory, TileEntityProvider {
    private final RepairInventory slots = new RepairInventory("Dispenser", false, 9);
    private String customName;

    @Override
    public int getSize() {
        return this.slots.getSize();
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        this.slots.setStack(index, stack);
    }

    @Override
    public ItemStack getStack(int index) {
        return this.slots.getStack(index);
    }

    @Override
    public ItemStack getStackAt(int index, int count) {
        return this.slots.getStackAt(index, count);
    }

    @Override
    public ItemStack removeStack(int index) {
        return this.slots.removeStack(index);
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        readItems(compound, this);
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        writeItems(compound, this);
    }

    /**
     * A slot that holds a stack, chosen at random, or -1.
     */
    public int getDispenseSlot() {
        java.util.List<Integer> full = new java.util.ArrayList<Integer>();
        for (int i = 0; i < this.getSize(); i++) {
            if (this.getStack(i) != null) {
                full.add(i);
            }
        }
        return full.isEmpty() ? -1 : full.get(new java.util.Random().nextInt(full.size()));
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public String getName() {
        return this.isActive() ? this.customName : this.slots.getName();
    }

    @Override
    public boolean isActive() {
        return this.customName != null;
    }

    @Override
    public int getFreeSlots() {
        return 64;
    }

    /**
     * Always true in this stub; the game's dispenser lets a player use it only while this block
     * entity is still the one at its position and the player is within a squared distance of 64
     * from the block's centre.
     */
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
        this.slots.clear();
    }

    @Override
    public Container2 createTileEntity(InventoryPlayer inventory, EntityPlayer player) {
        return new DispenserContainer(inventory, this);
    }

    @Override
    public String getName2() {
        return "minecraft:dispenser";
    }
}
