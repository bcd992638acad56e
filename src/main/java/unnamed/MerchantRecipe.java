/*
 * One trade: one or two items to buy, one item sold, a use count against a maximum, and an
 * experience flag. It can be built directly or from an NBT compound. toNbt writes the same keys
 * that readFromNbt reads, so a round trip keeps every field. isMaxedOut compares uses with
 * maxUses, and markUsedUp forces that state.
 */
package unnamed;

public class MerchantRecipe {
    private ItemStack buyItem;

    /**
     * Null means the trade needs only one item; hasSecondBuyItem and toNbt both depend on that.
     */
    private ItemStack secondBuyItem;

    private ItemStack sellItem;

    private int uses;

    private int maxUses;

    private boolean rewardExp;

    public MerchantRecipe(NBTTagCompound tag) {
        readFromNbt(tag);
    }

    public MerchantRecipe(ItemStack buyItem1, ItemStack buyItem2, ItemStack sellItem) {
        // Starts at 0 uses with a maximum of 7, the same default readFromNbt uses when maxUses is
        // missing.
        this(buyItem1, buyItem2, sellItem, 0, 7);
    }

    public MerchantRecipe(ItemStack buyItem1, ItemStack buyItem2, ItemStack sellItem, int uses, int maxUses) {
        this.buyItem = buyItem1;
        this.secondBuyItem = buyItem2;
        this.sellItem = sellItem;
        this.uses = uses;
        this.maxUses = maxUses;
        this.rewardExp = true;
    }

    public MerchantRecipe(ItemStack buyItem, ItemStack sellItem) {
        this(buyItem, null, sellItem);
    }

    public MerchantRecipe(ItemStack buyItem, Item sellItem) {
        this(buyItem, new ItemStack(sellItem));
    }

    public ItemStack getBuyItem() {
        return this.buyItem;
    }

    public ItemStack getSecondBuyItem() {
        return this.secondBuyItem;
    }

    public boolean hasSecondBuyItem() {
        return (this.secondBuyItem != null);
    }

    public ItemStack getSellItem() {
        return this.sellItem;
    }

    public int getUses() {
        return this.uses;
    }

    public int getMaxUses() {
        return this.maxUses;
    }

    public void incrementUses() {
        this.uses++;
    }

    public void increaseMaxUses(int amount) {
        // Raising the maximum without changing uses opens a used-up trade again. Example: uses 7,
        // max 7, plus 5 gives max 12, which is no longer maxed out.
        this.maxUses += amount;
    }

    public boolean isMaxedOut() {
        return (this.uses >= this.maxUses);
    }

    public void markUsedUp() {
        this.uses = this.maxUses;
    }

    public boolean getRewardExp() {
        return this.rewardExp;
    }

    /**
     * A missing buyB or uses key keeps the current value, which is null or 0 on a fresh object. A
     * missing maxUses becomes 7 and a missing rewardExp becomes true.
     */
    public void readFromNbt(NBTTagCompound tag) {
        NBTTagCompound nbttagcompound = tag.getCompoundTag("buy");
        this.buyItem = ItemStack.loadFrom(nbttagcompound);
        NBTTagCompound nbttagcompound1 = tag.getCompoundTag("sell");
        this.sellItem = ItemStack.loadFrom(nbttagcompound1);
        if (tag.hasKey("buyB", 10))
            this.secondBuyItem = ItemStack.loadFrom(tag.getCompoundTag("buyB"));
        if (tag.hasKey("uses", 99))
            this.uses = tag.getInteger("uses");
        if (tag.hasKey("maxUses", 99)) {
            this.maxUses = tag.getInteger("maxUses");
        } else {
            this.maxUses = 7;
        }
        if (tag.hasKey("rewardExp", 1)) {
            this.rewardExp = tag.getBoolean("rewardExp");
        } else {
            this.rewardExp = true;
        }
    }

    public NBTTagCompound toNbt() {
        NBTTagCompound nbt = new NBTTagCompound();
        // buyItem and sellItem are dereferenced here, so both must be non-null before writing.
        nbt.setTag("buy", this.buyItem.writeToNBT(new NBTTagCompound()));
        nbt.setTag("sell", this.sellItem.writeToNBT(new NBTTagCompound()));
        if (this.secondBuyItem != null)
            nbt.setTag("buyB", this.secondBuyItem.writeToNBT(new NBTTagCompound()));
        nbt.setInteger("uses", this.uses);
        nbt.setInteger("maxUses", this.maxUses);
        nbt.setBoolean("rewardExp", this.rewardExp);
        return nbt;
    }
}
