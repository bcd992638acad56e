/*
 * Defines the digging enchantment for DIGGER items, with levels 1 to 5 and a per-level
 * enchantability window, and also accepts shears on top of whatever the base check allows.
 */
package unnamed;

public class EfficiencyEnchantment extends Enchantment
{
    protected EfficiencyEnchantment(int id, ResourceLocation location, int weight)
    {
        super(id, location, weight, EnumEnchantmentType.DIGGER);
        this.setName("digging");
    }

    @Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        // Level 1 needs 1 and level 5 needs 1 + 10 * 4 = 41.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    @Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        // Adds 50 to the superclass's minimum, not to the override above.
        return super.getMinEnchantability(enchantmentLevel) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 5;
    }

    /**
     * Determine if this enchantment can be applied to a specific ItemStack.
     */
    @Override
    public boolean canApply(ItemStack stack)
    {
        return stack.getItem() == Items.SHEARS ? true : super.canApply(stack);
    }
}
