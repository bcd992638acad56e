// Stand-in for the game's armour item: one to a stack, enchantable with its material's enchantability.
package unnamed;

public class ItemArmor extends Item {
    private final int enchantability;

    public ItemArmor(int enchantability) {
        this.enchantability = enchantability;
        // Unlike the game's armour, no durability is set.
        this.maxStackSize = 1;
    }

    @Override
    public int getItemEnchantability() {
        return this.enchantability;
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }
}
