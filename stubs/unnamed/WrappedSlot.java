// Stand-in for the game's enchantment with a level (named WrappedSlot in the project's files), weighted for random picks.
package unnamed;

public class WrappedSlot extends WeightedRandom.WeightedItem {
    public final Enchantment enchantment;
    public final int level;

    public WrappedSlot(Enchantment enchantment, int level) {
        super(enchantment.getWeight());
        this.enchantment = enchantment;
        this.level = level;
    }
}
