/*
 * Holds 27 slots under the "container.enderchest" title and saves them to, or loads them from, an
 * NBT tag list with one compound per non-empty slot. Each compound carries its slot number as a
 * byte. An object linked through setChestTileEntity is told when the inventory opens and closes,
 * and it can refuse use. Closing drops that link, so it must be set again before the next open.
 */
package unnamed;

public class EnderChestInventory extends RepairInventory {

	private PlayerHeadModel chestTileEntity;

	public EnderChestInventory() {
		super("container.enderchest", false, 27);
	}

	public void setChestTileEntity(PlayerHeadModel chestTileEntitySynced) {
		chestTileEntity = chestTileEntitySynced;
	}

	/**
	 * Fill this inventory with the data from an NBTList
	 */
	public void readFromNBT(NBTTagList tagList) {
		// Clearing every slot first means slots absent from the list end up empty instead of
		// keeping old stacks.
		for (int slot = 0; slot < this.getSize(); ++slot) {
			this.setStack(slot, (ItemStack) null);
		}

		for (int index = 0; index < tagList.tagCount(); ++index) {
			NBTTagCompound tag = tagList.getCompoundTagAt(index);
			// The mask reads the stored byte as unsigned (0 to 255), so indices past the size are
			// skipped by the check below.
			int slot = tag.getByte("Slot") & 255;

			if (slot >= 0 && slot < this.getSize()) {
				this.setStack(slot, ItemStack.loadFrom(tag));
			}
		}
	}

	/**
	 * Writes this inventory to an NBTList
	 */
	public NBTTagList writeToNBT() {
		NBTTagList list = new NBTTagList();

		for (int slot = 0; slot < this.getSize(); ++slot) {
			ItemStack stack = this.getStack(slot);

			if (stack != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte) slot);
				stack.writeTo(tag);
				list.appendTag(tag);
			}
		}

		return list;
	}

	/**
	 * Return {@code true} if the given player is able to use this object.
	 */
	@Override
	public boolean canUse(EntityPlayer player) {
		// Use is refused only when a linked object exists and rejects the player; otherwise the
		// superclass decides.
		return this.chestTileEntity != null
				&& !this.chestTileEntity.isUsableByPlayer(player) ? false : super.canUse(player);
	}

	@Override
	public void open(EntityPlayer player) {
		if (this.chestTileEntity != null) {
			this.chestTileEntity.onOpen();
		}

		super.open(player);
	}

	@Override
	public void close(EntityPlayer player) {
		if (this.chestTileEntity != null) {
			this.chestTileEntity.onClose();
		}

		super.close(player);
		this.chestTileEntity = null;
	}
}
