/*
 * Picks items with chance proportional to their integer weight. getTotalWeight sums the weights,
 * and a random number below that total is drawn. getItemAtWeight then walks the collection,
 * subtracting weights until the number falls inside an item's share.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom {
    public static int getTotalWeight(Collection<? extends WeightedItem> itemsList) {
        int i = 0;

        WeightedItem item;

        // The sum is taken in the loop's update clause after each item is read; an empty
        // collection gives 0.
        for (Iterator iterator = itemsList.iterator(); iterator.hasNext(); i += item.weight) {
            item = (WeightedItem) iterator.next();
        }

        return i;
    }

    public static WeightedItem getRandomItemWithTotal(Random random, Collection<? extends WeightedItem> itemsList, int totalWeight) {
        if (totalWeight <= 0) {
            // A zero or negative total, such as one from an empty collection, is rejected here.
            throw new IllegalArgumentException();
        } else {
            int j = random.nextInt(totalWeight);

            return getItemAtWeight(itemsList, j);
        }
    }

    public static WeightedItem getItemAtWeight(Collection<? extends WeightedItem> itemsList, int weight) {
        WeightedItem item;

        for (Iterator iterator = itemsList.iterator(); iterator.hasNext(); weight -= item.weight) {
            item = (WeightedItem) iterator.next();

            // With weights 3, 5 and 2 and weight 6: 6 is not below 3, which leaves 3; 3 is below
            // 5, so the second item is returned.
            if (weight < item.weight) {
                return item;
            }
        }

        // Reached only when weight is at least the sum of all weights, for example when the total
        // passed in exceeds the collection's real total.
        return null;
    }

    public static WeightedItem getRandomItem(Random random, Collection<? extends WeightedItem> itemsList) {
        return getRandomItemWithTotal(random, itemsList, getTotalWeight(itemsList));
    }

    public static class WeightedItem {
        protected int weight;

        public WeightedItem(int itemWeightIn) {
            this.weight = itemWeightIn;
        }
    }
}
