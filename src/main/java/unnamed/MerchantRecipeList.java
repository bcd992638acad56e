/*
 * An untyped ArrayList of MerchantRecipe with a lookup by offered items and two serial forms.
 * writeToBuf and readFromBuf share a packet format whose field order must match exactly. toNbt and
 * readFromNbt use a compound list under "Recipes". Entries are cast to MerchantRecipe when read,
 * so any other element fails at that point.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList {
    public MerchantRecipeList() {}

    public MerchantRecipeList(NBTTagCompound tag) {
        readFromNbt(tag);
    }

    public MerchantRecipe findRecipe(ItemStack buyItem, ItemStack secondBuyItem, int index) {
        // An index from 1 to size-1 checks only that one recipe, returning it or null without
        // scanning. An index of 0 or one out of range falls through to the full scan below.
        if (index > 0 && index < size()) {
            MerchantRecipe merchantrecipe = (MerchantRecipe)get(index);
            return (!ItemStack.areItemsEqual(buyItem, merchantrecipe.getBuyItem()) || ((secondBuyItem != null || merchantrecipe.hasSecondBuyItem()) && (!merchantrecipe.hasSecondBuyItem() || !ItemStack.areItemsEqual(secondBuyItem, merchantrecipe.getSecondBuyItem())) || buyItem.stackSize < merchantrecipe.getBuyItem().stackSize || (merchantrecipe.hasSecondBuyItem() && secondBuyItem.stackSize < merchantrecipe.getSecondBuyItem().stackSize))) ? null : merchantrecipe;
        }
        for (int i = 0; i < size(); i++) {
            MerchantRecipe merchantrecipe1 = (MerchantRecipe)get(i);
            // Returns the first recipe in list order whose items match and whose required counts
            // the offered stacks cover. Example: 5 offered against 3 needed matches, but 5 against
            // 6 does not. Second items must be absent on both sides or present on both and match.
            // buyItem must be non-null because its stackSize is read.
            if (ItemStack.areItemsEqual(buyItem, merchantrecipe1.getBuyItem()) && buyItem.stackSize >= merchantrecipe1.getBuyItem().stackSize && ((!merchantrecipe1.hasSecondBuyItem() && secondBuyItem == null) || (merchantrecipe1.hasSecondBuyItem() && ItemStack.areItemsEqual(secondBuyItem, merchantrecipe1.getSecondBuyItem()) && secondBuyItem.stackSize >= merchantrecipe1.getSecondBuyItem().stackSize)))
                return merchantrecipe1;
        }
        return null;
    }

    public void writeToBuf(PacketBuffer buf) {
        // The count is masked to one byte, so a reader sees size mod 256; 300 recipes would be
        // announced as 44.
        buf.writeByte((byte)(size() & 0xFF));
        for (int i = 0; i < size(); i++) {
            MerchantRecipe merchantrecipe = (MerchantRecipe)get(i);
            buf.writeItemStack(merchantrecipe.getBuyItem());
            buf.writeItemStack(merchantrecipe.getSellItem());
            ItemStack itemstack = merchantrecipe.getSecondBuyItem();
            buf.writeBoolean((itemstack != null));
            if (itemstack != null)
                buf.writeItemStack(itemstack);
            // The maxed-out flag comes before the two counts; on reading, a true flag forces uses
            // up to maxUses.
            buf.writeBoolean(merchantrecipe.isMaxedOut());
            buf.writeInt(merchantrecipe.getUses());
            buf.writeInt(merchantrecipe.getMaxUses());
        }
    }

    public static MerchantRecipeList readFromBuf(PacketBuffer buf) throws IOException {
        MerchantRecipeList merchantrecipelist = new MerchantRecipeList();
        int i = buf.readByte() & 0xFF;
        for (int j = 0; j < i; j++) {
            ItemStack itemstack = buf.readItemStack();
            ItemStack itemstack1 = buf.readItemStack();
            ItemStack itemstack2 = null;
            if (buf.readBoolean())
                itemstack2 = buf.readItemStack();
            boolean flag = buf.readBoolean();
            int k = buf.readInt();
            int l = buf.readInt();
            // The stream order is buy, sell, second buy, but the constructor takes buy, second
            // buy, sell.
            MerchantRecipe merchantrecipe = new MerchantRecipe(itemstack, itemstack2, itemstack1, k, l);
            if (flag)
                merchantrecipe.markUsedUp();
            merchantrecipelist.add(merchantrecipe);
        }
        return merchantrecipelist;
    }

    public void readFromNbt(NBTTagCompound compound) {
        // Appends to whatever the list already holds, so calling this on a non-empty list adds
        // duplicates instead of replacing entries.
        NBTTagList nbttaglist = compound.getTagList("Recipes", 10);
        for (int i = 0; i < nbttaglist.tagCount(); i++) {
            NBTTagCompound nbttagcompound = nbttaglist.getCompoundTagAt(i);
            add(new MerchantRecipe(nbttagcompound));
        }
    }

    public NBTTagCompound toNbt() {
        NBTTagCompound nbt = new NBTTagCompound();
        NBTTagList nbttaglist = new NBTTagList();
        for (int i = 0; i < size(); i++) {
            MerchantRecipe merchantrecipe = (MerchantRecipe)get(i);
            nbttaglist.appendTag(merchantrecipe.toNbt());
        }
        nbt.setTag("Recipes", nbttaglist);
        return nbt;
    }
}
