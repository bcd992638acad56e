// Stand-in for the game's digging tool item (pickaxe, shovel, axe): one to a stack, enchantable with its material's enchantability.
package unnamed;

public class ItemTool extends Item {
    private final int enchantability;

    public ItemTool(int enchantability) {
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
