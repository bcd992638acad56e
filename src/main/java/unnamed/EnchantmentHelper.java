/*
 * Reads and writes enchantments stored as id/lvl short pairs in an item's tag list, answers level
 * queries for held items and inventories, and picks random enchantments for enchanting. Effects
 * that combine several entries go through a visitor: the caller sets fields on one of four static
 * visitor instances, visitEnchantments or visitEnchantmentArray feeds it each registered
 * enchantment with its level, and the caller reads the result back. These instances are shared, so
 * each caller resets or overwrites their fields before visiting. For enchanting,
 * calcEnchantmentCost gives a slot level, buildEnchantmentList draws weighted candidates from
 * getEnchantmentsForLevel, and buildEnchantedItem writes them onto the stack.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantmentHelper {
   private static final Random random = new Random();
   private static final DamageAccumulator damageAccumulator = new DamageAccumulator(null);
   private static final CreatureBonusAccumulator creatureBonusAccumulator = new CreatureBonusAccumulator(null);
   private static final PostHurtVisitor postHurtVisitor = new PostHurtVisitor(null);
   private static final PostAttackVisitor postAttackVisitor = new PostAttackVisitor(null);

   /**
    * Returns the level of the first entry whose id matches. A null stack, a missing tag list or an
    * absent id all give 0.
    */
   public static int getEnchantmentLevel(int enchID, ItemStack stack) {
      if (stack == null) {
         return 0;
      } else {
         NBTTagList nbttaglist = stack.getEnchantmentTagList();
         if (nbttaglist == null) {
            return 0;
         } else {
            for (int i = 0; i < nbttaglist.tagCount(); ++i) {
               short short2 = nbttaglist.getCompoundTagAt(i).getShort("id");
               short short3 = nbttaglist.getCompoundTagAt(i).getShort("lvl");
               if (short2 == enchID) {
                  return short3;
               }
            }

            return 0;
         }
      }
   }

   /**
    * Enchanted books are read from their stored list instead of the normal tag list. A repeated id
    * overwrites the earlier level, and the map keeps list order. The stack must be non-null.
    */
   public static Map getEnchantments(ItemStack stack) {
      LinkedHashMap map = Maps.newLinkedHashMap();
      NBTTagList nbttaglist = stack.getItem() == Items.ENCHANTED_BOOK ? Items.ENCHANTED_BOOK.getStoredEnchantments(stack) : stack.getEnchantmentTagList();
      if (nbttaglist != null) {
         for (int i = 0; i < nbttaglist.tagCount(); ++i) {
            short short2 = nbttaglist.getCompoundTagAt(i).getShort("id");
            short short3 = nbttaglist.getCompoundTagAt(i).getShort("lvl");
            map.put((int)short2, (int)short3);
         }
      }

      return map;
   }

   /**
    * Ids with no registered enchantment are dropped, and every map value must be an Integer. Books
    * receive each entry through addEnchantment and never get an "ench" tag. Other items have
    * "ench" replaced. When nothing valid remains, "ench" is removed from an existing tag compound.
    */
   public static void setEnchantments(Map enchMap, ItemStack stack) {
      NBTTagList nbttaglist = new NBTTagList();

      for (Object key : enchMap.keySet()) {
         int id = (Integer) key;
         Enchantment enchantment = Enchantment.getEnchantmentByID(id);
         if (enchantment != null) {
            NBTTagCompound nbttagcompound = new NBTTagCompound();
            nbttagcompound.setShort("id", (short)id);
            nbttagcompound.setShort("lvl", (short)((Integer) enchMap.get(id)).intValue());
            nbttaglist.appendTag(nbttagcompound);
            if (stack.getItem() == Items.ENCHANTED_BOOK) {
               Items.ENCHANTED_BOOK.addEnchantment(stack, new WrappedSlot(enchantment, ((Integer) enchMap.get(id)).intValue()));
            }
         }
      }

      if (nbttaglist.tagCount() > 0) {
         if (stack.getItem() != Items.ENCHANTED_BOOK) {
            stack.setTagInfo("ench", nbttaglist);
         }
      } else if (stack.hasTagCompound()) {
         stack.getTagCompound().removeTag("ench");
      }
   }

   /**
    * Null entries count as level 0, so a null or empty array gives 0.
    */
   public static int getMaxEnchantmentLevel(int enchID, ItemStack[] stacks) {
      if (stacks == null) {
         return 0;
      } else {
         int j = 0;

         for (ItemStack stack : stacks) {
            int k = getEnchantmentLevel(enchID, stack);
            if (k > j) {
               j = k;
            }
         }

         return j;
      }
   }

   /**
    * Entries whose id resolves to no enchantment are skipped rather than passed to the visitor.
    */
   private static void visitEnchantments(EnchantmentVisitor visitor, ItemStack stack) {
      if (stack != null) {
         NBTTagList nbttaglist = stack.getEnchantmentTagList();
         if (nbttaglist != null) {
            for (int i = 0; i < nbttaglist.tagCount(); ++i) {
               short short2 = nbttaglist.getCompoundTagAt(i).getShort("id");
               short short3 = nbttaglist.getCompoundTagAt(i).getShort("lvl");
               if (Enchantment.getEnchantmentByID(short2) != null) {
                  visitor.apply(Enchantment.getEnchantmentByID(short2), short3);
               }
            }
         }
      }
   }

   private static void visitEnchantmentArray(EnchantmentVisitor visitor, ItemStack[] stacks) {
      for (ItemStack stack : stacks) {
         visitEnchantments(visitor, stack);
      }
   }

   /**
    * The total is capped at 25, and the result lies between ceil(total/2) and total. For example,
    * a total of 5 gives 3 + nextInt(3), which is 3 to 5. A capped 25 gives 13 + nextInt(13), which
    * is 13 to 25. A total of 0 always gives 0.
    */
   public static int getDamageModifier(ItemStack[] stacks, DamageSource source) {
      damageAccumulator.total = 0;
      damageAccumulator.source = source;
      visitEnchantmentArray(damageAccumulator, stacks);
      if (damageAccumulator.total > 25) {
         damageAccumulator.total = 25;
      }

      return (damageAccumulator.total + 1 >> 1) + random.nextInt((damageAccumulator.total >> 1) + 1);
   }

   /**
    * A null stack visits nothing and returns 0.
    */
   public static float getCreatureDamageBonus(ItemStack stack, EnumCreatureAttribute type) {
      creatureBonusAccumulator.total = 0.0F;
      creatureBonusAccumulator.target = type;
      visitEnchantments(creatureBonusAccumulator, stack);
      return creatureBonusAccumulator.total;
   }

   /**
    * The fields are assigned before the null check, so the visitor always holds the pair from this
    * call.
    */
   public static void applyPostHurtEnchantments(EntityLivingBase target, Entity user) {
      postHurtVisitor.source = user;
      postHurtVisitor.entity = target;
      if (target != null) {
         visitEnchantmentArray(postHurtVisitor, target.getInventory());
      }

      if (user instanceof EntityPlayer) {
         // The held item is visited only when the user is a player.
         visitEnchantments(postHurtVisitor, target.getHeldItem());
      }
   }

   public static void applyPostAttackEnchantments(EntityLivingBase target, Entity user) {
      postAttackVisitor.entity = target;
      postAttackVisitor.source = user;
      if (target != null) {
         visitEnchantmentArray(postAttackVisitor, target.getInventory());
      }

      // Unlike the post-hurt path, the player check here tests the target.
      if (target instanceof EntityPlayer) {
         visitEnchantments(postAttackVisitor, target.getHeldItem());
      }
   }

   /**
    * Held-item queries like this read only the held stack, while the protection and thorns queries
    * below take the highest level over the whole inventory.
    */
   public static int getLootingLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.LOOTING.effectId, target.getHeldItem());
   }

   public static int getFortuneLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.FORTUNE.effectId, target.getHeldItem());
   }

   public static int getProtectionLevel(Entity target) {
      return getMaxEnchantmentLevel(Enchantment.PROTECTION.effectId, target.getInventory());
   }

   public static int getFireProtectionLevel(Entity target) {
      return getMaxEnchantmentLevel(Enchantment.FIRE_PROTECTION.effectId, target.getInventory());
   }

   public static int getKnockbackLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.KNOCKBACK.effectId, target.getHeldItem());
   }

   public static boolean hasSilkTouch(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.SILK_TOUCH.effectId, target.getHeldItem()) > 0;
   }

   public static int getUnbreakingLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.UNBREAKING.effectId, target.getHeldItem());
   }

   public static int getEfficiencyLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.EFFICIENCY.effectId, target.getHeldItem());
   }

   public static int getFireAspectLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.FIRE_ASPECT.effectId, target.getHeldItem());
   }

   public static int getSmiteLevel(EntityLivingBase target) {
      return getEnchantmentLevel(Enchantment.SMITE.effectId, target.getHeldItem());
   }

   public static boolean hasThorns(EntityLivingBase target) {
      return getMaxEnchantmentLevel(Enchantment.THORNS.effectId, target.getInventory()) > 0;
   }

   /**
    * Returns the first inventory stack carrying the enchantment at level 1 or higher, or null if
    * there is none.
    */
   public static ItemStack getEnchantedItem(Enchantment e, EntityLivingBase target) {
      ItemStack[] stacks = target.getInventory();

        for (ItemStack stack : stacks) {
            if (stack != null && getEnchantmentLevel(e.effectId, stack) > 0) {
                return stack;
            }
        }

      return null;
   }

   /**
    * Enchantability only gates the result and does not enter the formula. With upgradeLevel 15, k
    * = (1..8) + 7 + (0..15), which is 8 to 30. Slot 0 then gives max(k/3, 1), from 2 to 10. Slot 1
    * gives k*2/3+1, from 6 to 21. Any other slot gives max(k, 30), which is always 30.
    */
   public static int calcEnchantmentCost(Random random, int slotID, int upgradeLevel, ItemStack stack) {
      Item item = stack.getItem();
      int j = item.getItemEnchantability();
      if (j <= 0) {
         return 0;
      } else {
         if (upgradeLevel > 15) {
            upgradeLevel = 15;
         }

         int k = random.nextInt(8) + 1 + (upgradeLevel >> 1) + random.nextInt(upgradeLevel + 1);
         if (slotID == 0) {
            return Math.max(k / 3, 1);
         } else {
            return slotID == 1 ? k * 2 / 3 + 1 : Math.max(k, upgradeLevel * 2);
         }
      }
   }

   /**
    * A plain book is turned into an enchanted book first, so the picks go into its stored list.
    * The stack is changed in place and returned. A null list leaves it without enchantments.
    */
   public static ItemStack buildEnchantedItem(Random random, ItemStack stack, int upgradeLevel) {
      List slotList = buildEnchantmentList(random, stack, upgradeLevel);
      boolean isBook = stack.getItem() == Items.BOOK;
      if (isBook) {
         stack.setItem(Items.ENCHANTED_BOOK);
      }

      if (slotList != null) {
         for (Object entry : slotList) {
            WrappedSlot slot = (WrappedSlot) entry;
            if (isBook) {
               Items.ENCHANTED_BOOK.addEnchantment(stack, slot);
            } else {
               stack.addEnchantment(slot.enchantment, slot.level);
            }
         }
      }

      return stack;
   }

   /**
    * Returns null when enchantability is 0 or less, or when no candidate fits the level. For
    * example, enchantability 10 halves to 5, then 1 + nextInt(3) + nextInt(3) gives 1 to 5. With
    * upgradeLevel 30 that becomes 31 to 35 before the spread.
    */
   public static List buildEnchantmentList(Random random, ItemStack stack, int upgradeLevel) {
      Item item = stack.getItem();
      int j = item.getItemEnchantability();
      if (j <= 0) {
         return null;
      } else {
         j /= 2;
         j = 1 + random.nextInt((j >> 1) + 1) + random.nextInt((j >> 1) + 1);
         int k = j + upgradeLevel;
         // The sum of two uniform floats minus 1 clusters near 0, so f falls between -0.15 and
         // 0.15, weighted toward the middle. l is then k scaled by it and rounded.
         float f = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
         int l = (int)(k * (1.0F + f) + 0.5F);
         if (l < 1) {
            l = 1;
         }

         ArrayList arraylist = null;
         Map slotMap = getEnchantmentsForLevel(l, stack);
         if (slotMap != null && !slotMap.isEmpty()) {
            WrappedSlot slot = (WrappedSlot) WeightedRandom.getRandomItem(random, slotMap.values());
            if (slot != null) {
               arraylist = Lists.newArrayList();
               arraylist.add(slot);

               // Each extra pick happens while nextInt(50) <= j1, and j1 halves after each round.
               // With l = 30, the chances are 31/50, then 16/50, 8/50 and so on. Once j1 reaches
               // 0, each further round still has a 1/50 chance.
               for (int j1 = l; random.nextInt(50) <= j1; j1 >>= 1) {
                  Iterator iter = slotMap.keySet().iterator();

                  // drop candidates that conflict with an already chosen enchantment
                  while (iter.hasNext()) {
                     Integer enchID = (Integer) iter.next();
                     boolean flag = true;

                     for (Object chosen : arraylist) {
                        WrappedSlot slot1 = (WrappedSlot) chosen;
                        if (!slot1.enchantment.canApplyTogether(Enchantment.getEnchantmentByID(enchID.intValue()))) {
                           flag = false;
                           break;
                        }
                     }

                     if (!flag) {
                        iter.remove();
                     }
                  }

                  // Once every candidate has been removed, rounds can continue but add nothing.
                  if (!slotMap.isEmpty()) {
                     WrappedSlot slot1 = (WrappedSlot) WeightedRandom.getRandomItem(random, slotMap.values());
                     arraylist.add(slot1);
                  }
               }
            }
         }

         return arraylist;
      }
   }

   /**
    * The map is keyed by effectId, so for each enchantment a later qualifying level overwrites an
    * earlier one. If levels 1 to 3 all fit, level 3 is kept. Books accept every enchantment. The
    * method returns null rather than an empty map when nothing qualifies.
    */
   public static Map getEnchantmentsForLevel(int level, ItemStack stack) {
      Item item = stack.getItem();
      Object map = null;
      boolean isBook = stack.getItem() == Items.BOOK;

      for (Enchantment enchantment : Enchantment.ALL_ENCHANTMENTS) {
         if (enchantment != null && (enchantment.type.canApply(item) || isBook)) {
            for (int k = enchantment.getMinLevel(); k <= enchantment.getMaxLevel(); k++) {
               if (level >= enchantment.getMinEnchantability(k) && level <= enchantment.getMaxEnchantability(k)) {
                  if (map == null) {
                     map = Maps.newHashMap();
                  }

                  ((HashMap)map).put(enchantment.effectId, new WrappedSlot(enchantment, k));
               }
            }
         }
      }

      return (Map)map;
   }

   /**
    * Adds each enchantment's modifier against target into total. getCreatureDamageBonus zeroes
    * total first.
    */
   static final class CreatureBonusAccumulator implements EnchantmentVisitor {
      public float total;
      public EnumCreatureAttribute target;

      private CreatureBonusAccumulator() {
      }

      @Override
      public void apply(Enchantment enchantment, int level) {
         this.total += enchantment.calcModifierCreature(level, this.target);
      }

      /**
       * Only delegates to the private constructor. The static fields pass null.
       */
      CreatureBonusAccumulator(Object ignored) {
         this();
      }
   }

   /**
    * Sums calcModifierDamage for source into total, which getDamageModifier zeroes beforehand and
    * caps afterwards.
    */
   static final class DamageAccumulator implements EnchantmentVisitor {
      public int total;
      public DamageSource source;

      private DamageAccumulator() {
      }

      @Override
      public void apply(Enchantment enchantment, int level) {
         this.total += enchantment.calcModifierDamage(level, source);
      }

      DamageAccumulator(Object ignored) {
         this();
      }
   }

   /**
    * Callback given each registered enchantment found on a stack, together with its stored level.
    */
   interface EnchantmentVisitor {
      void apply(Enchantment e, int level);
   }

   /**
    * Forwards each enchantment to onPostAttack with the entity pair set by
    * applyPostAttackEnchantments.
    */
   static final class PostAttackVisitor implements EnchantmentVisitor {
      public EntityLivingBase entity;
      public Entity source;

      private PostAttackVisitor() {
      }

      @Override
      public void apply(Enchantment enchantment, int level) {
         enchantment.onPostAttack(entity, source, level);
      }

      PostAttackVisitor(Object ignored) {
         this();
      }
   }

   /**
    * Forwards each enchantment to onPostHurt with the entity pair set by
    * applyPostHurtEnchantments.
    */
   static final class PostHurtVisitor implements EnchantmentVisitor {
      public EntityLivingBase entity;
      public Entity source;

      private PostHurtVisitor() {
      }

      @Override
      public void apply(Enchantment enchantment, int level) {
         enchantment.onPostHurt(entity, source, level);
      }

      PostHurtVisitor(Object ignored) {
         this();
      }
   }
}
