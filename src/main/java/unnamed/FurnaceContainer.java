/*
 * Builds the furnace screen's slot list and keeps listeners in step with it: three machine slots
 * backed by the furnace inventory, then 27 player-inventory slots and nine hotbar slots.
 * detectAndSendChanges pushes four numbered values from that inventory to every listener when they
 * differ from the cached fields. updateProgressBar writes received values back through setField.
 * transferStackInSlot handles shift-click moves by those slot positions.
 */
package unnamed;

public class FurnaceContainer extends Container2 {
	/**
	 * Furnace inventory shared with the first three slots; its numbered values 0–3 are what the
	 * int fields cache.
	 */
	private final ContainerInventory data;
	private int cookTime;
	private int totalCookTime;
	private int burnTime;
	private int burnTimeRemaining;

	public FurnaceContainer(InventoryPlayer playerInventory, ContainerInventory inventory) {
		this.data = inventory;
		this.addSlot(new Slot(inventory, 0, 56, 17));
		this.addSlot(new OutputSlot(inventory, 1, 56, 53));
		this.addSlot(new FurnaceOutputSlot(playerInventory.player, inventory, 2, 116, 35));

		// Container slots 3–29 map to player inventory indices 9–35 in a 9-wide grid, 18 pixels
		// apart.
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		// Container slots 30–38 are the hotbar, player indices 0–8.
		for (int i = 0; i < 9; ++i) {
			this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void addListener(ContainerListener listener) {
		super.addListener(listener);
		// A new listener gets the full furnace state once; later calls send only changes.
		listener.setCursor(this, this.data);
	}

	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();

		// Every listener is compared against the same cached copies, which are refreshed only
		// after the loop, so each listener receives the same set of changes.
		for (int i = 0; i < this.listeners.size(); ++i) {
			final ContainerListener listener = (ContainerListener) this.listeners.get(i);

			if (this.cookTime != this.data.getMaxStackSize(2)) {
				listener.setProperty(this, 2, this.data.getMaxStackSize(2));
			}

			if (this.burnTime != this.data.getMaxStackSize(0)) {
				listener.setProperty(this, 0, this.data.getMaxStackSize(0));
			}

			if (this.burnTimeRemaining != this.data.getMaxStackSize(1)) {
				listener.setProperty(this, 1, this.data.getMaxStackSize(1));
			}

			if (this.totalCookTime != this.data.getMaxStackSize(3)) {
				listener.setProperty(this, 3, this.data.getMaxStackSize(3));
			}
		}

		this.cookTime = this.data.getMaxStackSize(2);
		this.burnTime = this.data.getMaxStackSize(0);
		this.burnTimeRemaining = this.data.getMaxStackSize(1);
		this.totalCookTime = this.data.getMaxStackSize(3);
	}

	@Override
	public void updateProgressBar(int id, int value) {
		this.data.setField(id, value);
	}

	@Override
	public boolean canInteractWith(EntityPlayer playerIn) {
		return this.data.canUse(playerIn);
	}

	@Override
	public ItemStack transferStackInSlot(EntityPlayer playerIn, int index) {
		// Returns a copy of the stack as it was before the move, or null when nothing could be
		// moved.
		ItemStack result = null;
		final Slot slot = (Slot) this.inventorySlots.get(index);

		if (slot != null && slot.getHasStack()) {
			final ItemStack stack = slot.getStack();
			result = stack.copy();

			// Result slot 2 empties into player slots 3–38, filled from the end because the
			// reverse flag is true.
			if (index == 2) {
				if (!this.mergeItemStack(stack, 3, 39, true)) {
					return null;
				}

				slot.onSlotChange(stack, result);
			} else if (index != 1 && index != 0) {
				if (FurnaceRecipes.getInstance().getSmeltingResult(stack) != null) {
					if (!this.mergeItemStack(stack, 0, 1, false)) {
						return null;
					}
				} else if (FuelUtil.isFuel(stack)) {
					if (!this.mergeItemStack(stack, 1, 2, false)) {
						return null;
					}
				} else if (index >= 3 && index < 30) {
					if (!this.mergeItemStack(stack, 30, 39, false)) {
						return null;
					}
				} else if (index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false)) {
					return null;
				}
			} else if (!this.mergeItemStack(stack, 3, 39, false)) {
				return null;
			}

			if (stack.stackSize == 0) {
				slot.putStack((ItemStack) null);
			} else {
				slot.onSlotChanged();
			}

			// An unchanged count means nothing left the slot, so no transfer is reported.
			if (stack.stackSize == result.stackSize) {
				return null;
			}

			slot.onPickupFromSlot(playerIn, stack);
		}

		return result;
	}
}
