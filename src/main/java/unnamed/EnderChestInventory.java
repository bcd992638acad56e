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
		// Empties every slot first, so slots missing from the list end up empty.
		for (int var2 = 0; var2 < this.getSize(); ++var2) {
			this.setStack(var2, (ItemStack) null);
		}

		for (int var2 = 0; var2 < tagList.tagCount(); ++var2) {
			NBTTagCompound var3 = tagList.getCompoundTagAt(var2);
			// Masking with 255 reads the slot byte as unsigned 0 to 255. Entries whose slot is at
			// or past getSize() are dropped.
			int var4 = var3.getByte("Slot") & 255;

			if (var4 >= 0 && var4 < this.getSize()) {
				this.setStack(var4, ItemStack.loadFrom(var3));
			}
		}
	}

	/**
	 * Writes this inventory to an NBTList
	 */
	public NBTTagList writeToNBT() {
		NBTTagList var1 = new NBTTagList();

		for (int var2 = 0; var2 < this.getSize(); ++var2) {
			ItemStack var3 = this.getStack(var2);

			if (var3 != null) {
				NBTTagCompound var4 = new NBTTagCompound();
				// The slot is stored as a byte, which reads back intact for sizes up to 256. This
				// inventory has 27.
				var4.setByte("Slot", (byte) var2);
				var3.writeTo(var4);
				var1.appendTag(var4);
			}
		}

		return var1;
	}

	/**
	 * Return {@code true} if the given player is able to use this object.
	 */
	@Override
	public boolean canUse(EntityPlayer p_70300_1_) {
		// Refuses use only when a tile entity is set and rejects the player. Otherwise the parent
		// decides.
		return this.chestTileEntity != null
				&& !this.chestTileEntity.isUsableByPlayer(p_70300_1_) ? false : super.canUse(p_70300_1_);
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
		// Detaches the tile entity on close, so a later open skips its callbacks unless it is set
		// again.
		this.chestTileEntity = null;
	}
}
