// Stand-in for the game's furnace block entity: input (0), fuel (1) and output (2) slots; each tick of its world it burns fuel while something can smelt and, after 200 burning ticks, smelts one item; its slots and times are saved.
package unnamed;

public class FurnaceTileEntity extends LockableTileEntity implements ContainerInventory, TileEntityProvider {
    private final RepairInventory slots = new RepairInventory("container.furnace", false, 3);
    private int burnTime;
    private int currentItemBurnTime;
    private int cookTime;
    private int totalCookTime = 200;

    private boolean canSmelt() {
        ItemStack result = FurnaceRecipes.getInstance().getSmeltingResult(this.getStack(0));
        ItemStack output = this.getStack(2);
        return result != null && (output == null || output.isItemEqual(result) && output.stackSize + result.stackSize <= output.getMaxStackSize());
    }

    @Override
    public void update() {
        if (this.burnTime > 0) {
            --this.burnTime;
        }
        // This runs on any world here; the game takes fuel and smelts only on the server.
        if (this.burnTime == 0 && this.canSmelt() && FuelUtil.isFuel(this.getStack(1))) {
            this.burnTime = this.currentItemBurnTime = FuelUtil.getItemBurnTime(this.getStack(1));
            this.getStackAt(1, 1);
        }
        // The game also swaps in the lit furnace block when burning starts or stops; nothing here
        // changes the block.
        if (this.burnTime > 0 && this.canSmelt()) {
            if (++this.cookTime == this.totalCookTime) {
                this.cookTime = 0;
                ItemStack result = FurnaceRecipes.getInstance().getSmeltingResult(this.getStack(0));
                if (this.getStack(2) == null) {
                    this.setStack(2, result.copy());
                } else {
                    this.getStack(2).stackSize += result.stackSize;
                }
                this.getStackAt(0, 1);
            }
        } else {
            // The cook time drops straight to 0 here; in the game, once the fuel is out, it falls
            // by 2 a tick.
            this.cookTime = 0;
        }
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        readItems(compound, this);
        this.burnTime = compound.getShort("BurnTime");
        this.cookTime = compound.getShort("CookTime");
        this.totalCookTime = compound.getInteger("CookTimeTotal");
        this.currentItemBurnTime = FuelUtil.getItemBurnTime(this.getStack(1));
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.setShort("BurnTime", (short) this.burnTime);
        compound.setShort("CookTime", (short) this.cookTime);
        compound.setInteger("CookTimeTotal", this.totalCookTime);
        writeItems(compound, this);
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
    public void setStack(int index, ItemStack stack) {
        this.slots.setStack(index, stack);
    }

    @Override
    public int getFreeSlots() {
        return 64;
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
        // Any item may go into the fuel slot here; the game takes only fuel or a bucket there.
        return index != 2;
    }

    /**
     * The furnace's fields: 0 burn time left, 1 burn time of the last fuel, 2 cook time, 3 total
     * cook time.
     */
    @Override
    public int getMaxStackSize(int id) {
        return id == 0 ? this.burnTime : id == 1 ? this.currentItemBurnTime : id == 2 ? this.cookTime : id == 3 ? this.totalCookTime : 0;
    }

    @Override
    public void setField(int id, int value) {
        if (id == 0) {
            this.burnTime = value;
        } else if (id == 1) {
            this.currentItemBurnTime = value;
        } else if (id == 2) {
            this.cookTime = value;
        } else if (id == 3) {
            this.totalCookTime = value;
        }
    }

    @Override
    public int getFieldCount() {
        return 4;
    }

    @Override
    public void clear() {
        this.slots.clear();
    }

    @Override
    public String getName() {
        return "Furnace";
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Container2 createTileEntity(InventoryPlayer inventory, EntityPlayer player) {
        return new FurnaceContainer(inventory, this);
    }

    @Override
    public String getName2() {
        return "minecraft:furnace";
    }
}
