/*
 * Output slot that refuses insertion and counts items in experience as they leave it.
 * giveExperience turns that count into experience orbs on the server, scaled by the recipe's
 * value, then resets the count and awards the iron or fish stats.
 */
package unnamed;

public class FurnaceOutputSlot extends Slot {
	private EntityPlayer player;
	private int experience;

	public FurnaceOutputSlot(EntityPlayer player, ContainerInventory inventory, int slot_index, int x_origin, int y_origin) {
		super(inventory, slot_index, x_origin, y_origin);
		this.player = player;
	}

	@Override
	public boolean isItemValid(ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack decrStackSize(int amount) {
		if (this.getHasStack()) {
			// Counts only what can actually be removed; taking 10 from a stack of 4 adds 4.
			this.experience += Math.min(amount, this.getStack().stackSize);
		}

		return super.decrStackSize(amount);
	}

	@Override
	public void onPickupFromSlot(EntityPlayer playerIn, ItemStack stack) {
		this.giveExperience(stack);
		super.onPickupFromSlot(playerIn, stack);
	}

	@Override
	protected void onCrafting(ItemStack stack, int amount) {
		this.experience += amount;
		this.giveExperience(stack);
	}

	@Override
	protected void giveExperience(ItemStack stack) {
		stack.onCrafting(this.player.world, this.player, this.experience);

		if (!this.player.world.isRemote) {
			int xp = this.experience;
			final float multiplier = FurnaceRecipes.getInstance().getExperience(stack);

			// Only multipliers below 1 scale the count, and 1 or above leaves it unchanged; 5
			// items at 0.35 give 1.75, so 1 point plus a 75% chance of a second.
			if (multiplier == 0.0F) {
				xp = 0;
			} else if (multiplier < 1.0F) {
				int orbXp = MathHelper.floor(xp * multiplier);

				// the fractional part is granted with matching probability
				if (orbXp < MathHelper.ceil(xp * multiplier) && Math.random() < xp * multiplier - orbXp) {
					++orbXp;
				}

				xp = orbXp;
			}

			// Splits the total into orbs sized by ExperienceOrb.getXpValue until none remains.
			while (xp > 0) {
				final int orbValue = ExperienceOrb.getXpValue(xp);
				xp -= orbValue;
				this.player.world.spawnEntity(new ExperienceOrb(this.player.world, this.player.posX, this.player.posY + 0.5D, this.player.posZ + 0.5D, orbValue));
			}
		}

		// The reset runs on client and server alike, so counts never carry into the next pickup.
		this.experience = 0;

		if (stack.getItem() == Items.ironIngot) {
			this.player.addStat(Achievements.acquireIron);
		}

		if (stack.getItem() == Items.cookedFish) {
			this.player.addStat(Achievements.cookFish);
		}
	}
}
