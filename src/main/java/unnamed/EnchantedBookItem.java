/*
 * An item that keeps enchantments in an NBT list under "StoredEnchantments", where each entry
 * holds short "id" and "lvl" values. The rarity and the tooltip both read that list, and the
 * tooltip shows one translated line per known id. addEnchantment merges a new enchantment by id
 * and writes the list back onto the stack. createStack, addAllEnchantedBooks and the trade helpers
 * are all built on top of it.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EnchantedBookItem extends Item {
   @Override
   public boolean isEnchantable(ItemStack stack) {
      return false;
   }

   @Override
   public boolean hasEffect(ItemStack stack) {
      return false;
   }

   @Override
   public Rarity getRarity(ItemStack stack) {
      return this.getStoredEnchantments(stack).tagCount() > 0 ? Rarity.UNCOMMON : super.getRarity(stack);
   }

   public NBTTagList getStoredEnchantments(ItemStack stack) {
      NBTTagCompound tag = stack.getTagCompound();
      // When the key is missing or has the wrong type, a new empty list is returned. That list is
      // not attached to the stack, so changes to it are lost unless they are written back.
      return tag != null && tag.hasKey("StoredEnchantments", 9) ? (NBTTagList)tag.getTag("StoredEnchantments") : new NBTTagList();
   }

   @Override
   public void addInformation(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
      super.addInformation(stack, playerIn, tooltip, advanced);
      NBTTagList storedEnchantments = this.getStoredEnchantments(stack);
      if (storedEnchantments != null) {
         int index = 0;

         while(true) {
            if (index >= storedEnchantments.tagCount()) {
               break;
            }

            short id = storedEnchantments.getCompoundTagAt(index).getShort("id");
            short level = storedEnchantments.getCompoundTagAt(index).getShort("lvl");
            // An id with no registered enchantment adds no tooltip line and is skipped.
            if (Enchantment.getEnchantmentByID(id) != null) {
               tooltip.add(Enchantment.getEnchantmentByID(id).getTranslatedName(level));
            }

            ++index;
         }
      }

   }

   public void addEnchantment(ItemStack stack, WrappedSlot slot) {
      NBTTagList enchantments = this.getStoredEnchantments(stack);
      boolean needsNewEntry = true;
      int index = 0;

      while(true) {
         if (index >= enchantments.tagCount()) {
            break;
         }

         NBTTagCompound entry = enchantments.getCompoundTagAt(index);
         // Only the first entry with a matching id is looked at.
         if (entry.getShort("id") != slot.enchantment.effectId) {
            ++index;
         } else {
            // A level is only ever raised. A stored level 3 stays 3 when level 2 is added, and
            // becomes 5 when level 5 is added.
            if (entry.getShort("lvl") < slot.level) {
               entry.setShort("lvl", (short)slot.level);
            }

            needsNewEntry = false;
            break;
         }
      }

      if (needsNewEntry) {
         NBTTagCompound newEntry = new NBTTagCompound();
         newEntry.setShort("id", (short)slot.enchantment.effectId);
         newEntry.setShort("lvl", (short)slot.level);
         enchantments.appendTag(newEntry);
      }

      if (!stack.hasTagCompound()) {
         stack.setTagCompound(new NBTTagCompound());
      }

      // The list is written back every time because it may be the new empty list, which is not yet
      // on the stack.
      stack.getTagCompound().setTag("StoredEnchantments", enchantments);
   }

   public ItemStack createStack(WrappedSlot slot) {
      ItemStack stack = new ItemStack(this);
      this.addEnchantment(stack, slot);
      return stack;
   }

   /**
    * One book is added for each level from the minimum to the maximum, inclusive. A range of 1 to
    * 3 gives three books, and a minimum above the maximum gives none.
    */
   public void addAllEnchantedBooks(Enchantment enchantment, List list) {
      int level = enchantment.getMinLevel();

      while(true) {
         if (level > enchantment.getMaxLevel()) {
            return;
         }

         list.add(this.createStack(new WrappedSlot(enchantment, level)));
         ++level;
      }
   }

   public RandomLootItem getRandomTrade(Random random) {
      return this.createTrade(random, 1, 1, 1);
   }

   public RandomLootItem createTrade(Random random, int min, int max, int weight) {
      ItemStack bookStack = new ItemStack(Items.ENCHANTED_BOOK, 1, 0);
      // The value 30 is the level budget given to the helper. min, max and weight go unchanged
      // into the loot entry.
      EnchantmentHelper.buildEnchantedItem(random, bookStack, 30);
      return new RandomLootItem(bookStack, min, max, weight);
   }
}
