/*
 * A weighted loot entry that yields a copy of its stack, with the count optionally reduced at
 * random and an optional enchantment. The fluent setters configure it before rollStack is called.
 */
package unnamed;

import java.util.Random;

public class StackSizeFunction extends WeightedRandom.WeightedItem
{
    private final ItemStack stack;
    private float countRatio;
    private boolean enchant;

    public StackSizeFunction(ItemStack stack, int weight)
    {
        super(weight);
        this.stack = stack;
    }

    public ItemStack rollStack(Random random)
    {
        ItemStack result = this.stack.copy();

        if (this.countRatio > 0.0F)
        {
            // The count is capped at countRatio of the stored count, with a minimum of 1.
            int maxCount = Math.max(1, (int)(this.countRatio * this.stack.getCount()));
            // Subtracts a value from 0 up to a random bound below maxCount. With count 10 and
            // ratio 0.5, maxCount is 5. The result is 7 to 10, which the clamp below cuts to 5.
            int count = result.getCount() - random.nextInt(random.nextInt(maxCount) + 1);

            if (count > maxCount)
            {
                count = maxCount;
            }

            if (count < 1)
            {
                count = 1;
            }

            result.setCount(count);
        }

        if (enchant)
        {
            // The copy is enchanted at level 30, after its count is set.
            EnchantmentHelper.buildEnchantedItem(random, result, 30);
        }

        return result;
    }

    public StackSizeFunction setCountRatio(float countRatio)
    {
        this.countRatio = countRatio;
        return this;
    }

    public StackSizeFunction enableEnchant()
    {
        enchant = true;
        return this;
    }
}
