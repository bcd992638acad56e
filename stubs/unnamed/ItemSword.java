// Stand-in for the game's sword item: one to a stack, enchantable with its material's enchantability.
package unnamed;

public class ItemSword extends Item {
    private final int enchantability;

    public ItemSword(int enchantability) {
        this.enchantability = enchantability;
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
