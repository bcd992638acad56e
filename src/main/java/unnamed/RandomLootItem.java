/*
 * A weighted loot entry holding a template stack and an inclusive count range. The static helpers
 * pick entries by weight through WeightedRandom and put copies of the template into random slots
 * of an inventory or dispenser. The template itself is only copied, never placed.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomLootItem extends WeightedRandom.WeightedItem {
    private ItemStack stack;

    private int minCount;

    private int maxCount;

    public RandomLootItem(Item item, int damageValue, int minCount, int maxCount, int weight) {
        super(weight);
        this.stack = new ItemStack(item, 1, damageValue);
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public RandomLootItem(ItemStack stack, int minCount, int maxCount, int weight) {
        super(weight);
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public static void addRandomItems(Random random, List items, ContainerInventory inventory, int attempts) {
        for (int i = 0; i < attempts; i++) {
            RandomLootItem fortuneitem = (RandomLootItem)WeightedRandom.getRandomItem(random, items);
            // The count is uniform over minCount to maxCount inclusive; for example 2..5 gives
            // 2+nextInt(4). If maxCount is below minCount, the bound is zero or less and
            // Random.nextInt throws.
            int j = fortuneitem.minCount + random.nextInt(fortuneitem.maxCount - fortuneitem.minCount + 1);
            // A count that fits in one stack goes into a single random slot. Otherwise the items
            // are placed one by one, each in a random slot. Slots are chosen independently, so a
            // later stack can overwrite an earlier one.
            if (fortuneitem.stack.getMaxStackSize() >= j) {
                ItemStack itemstack = fortuneitem.stack.copy();
                itemstack.stackSize = j;
                inventory.setStack(random.nextInt(inventory.getSize()), itemstack);
            } else {
                for (int k = 0; k < j; k++) {
                    ItemStack itemstack1 = fortuneitem.stack.copy();
                    itemstack1.stackSize = 1;
                    inventory.setStack(random.nextInt(inventory.getSize()), itemstack1);
                }
            }
        }
    }

    /**
     * Same logic as the inventory overload above; a change to one should be made to the other as
     * well.
     */
    public static void addRandomItems(Random random, List items, TileEntityDispenser dispenser, int attempts) {
        for (int i = 0; i < attempts; i++) {
            RandomLootItem fortuneitem = (RandomLootItem)WeightedRandom.getRandomItem(random, items);
            int j = fortuneitem.minCount + random.nextInt(fortuneitem.maxCount - fortuneitem.minCount + 1);
            if (fortuneitem.stack.getMaxStackSize() >= j) {
                ItemStack itemstack = fortuneitem.stack.copy();
                itemstack.stackSize = j;
                dispenser.setStack(random.nextInt(dispenser.getSize()), itemstack);
            } else {
                for (int k = 0; k < j; k++) {
                    ItemStack itemstack1 = fortuneitem.stack.copy();
                    itemstack1.stackSize = 1;
                    dispenser.setStack(random.nextInt(dispenser.getSize()), itemstack1);
                }
            }
        }
    }

    public static List combineLists(List list, RandomLootItem... items) {
        // Builds a new list, so the list passed in stays unchanged.
        List<RandomLootItem> list1 = Lists.newArrayList(list);
        Collections.addAll(list1, items);
        return list1;
    }
}
