/*
 * Armor enchantment that, after its wearer is hurt, may strike the attacker back. A hit costs the
 * enchanted item 3 durability, a miss 1. shouldHit and getDamage are static and take the level and
 * random explicitly.
 */
package unnamed;

import java.util.Random;

public class ThornsEnchantment extends Enchantment {

    public ThornsEnchantment(int i, ResourceLocation resourcelocation, int j) {
        super(i, resourcelocation, j, EnumEnchantmentType.ARMOR_TORSO);
        this.setName("thorns");
    }

    @Override
    public int getMinEnchantability(int i) {
        // Level 1 needs 10, level 2 needs 30, level 3 needs 50.
        return 10 + 20 * (i - 1);
    }

    @Override
    public int getMaxEnchantability(int i) {
        // Adds 50 to the superclass minimum, not to the override above.
        return super.getMinEnchantability(i) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public boolean canApply(ItemStack itemstack) {
        // Accepts every ItemArmor outright; other items fall back to the superclass rule.
        return itemstack.getItem() instanceof ItemArmor ? true : super.canApply(itemstack);
    }

    @Override
    public void onPostHurt(EntityLivingBase entityliving, Entity entity, int i) {
        Random random = entityliving.getRNG();
        ItemStack itemstack = EnchantmentHelper.getEnchantedItem(Enchantment.THORNS, entityliving);

        if (shouldHit(i, random)) {
            entity.attackEntityFrom(DamageSource.causeThornsDamage(entityliving), getDamage(i, random));
            entity.playSound("damage.thorns", 0.5F, 1.0F);

            // The item may be null when the wearer has nothing carrying the enchantment.
            if (itemstack != null) {
                itemstack.damageItem(3, entityliving);
            }
        } else if (itemstack != null) {
            itemstack.damageItem(1, entityliving);
        }

    }

    public static boolean shouldHit(int i, Random random) {
        // The chance is 15% per level, so level 2 hits when the float is below 0.3. Level 7 and
        // above always hit, because 1.05 exceeds any float drawn, and levels of 0 or less never
        // hit.
        return i <= 0 ? false : random.nextFloat() < 0.15F * i;
    }

    public static int getDamage(int i, Random random) {
        // Levels above 10 deal level minus 10 (level 12 deals 2); lower levels deal 1 to 4 at
        // random.
        return i > 10 ? i - 10 : 1 + random.nextInt(4);
    }

}
