// Stand-in for the game's kinds of item an enchantment applies to: the stand-in has one, for every item.
package unnamed;

public enum EnumEnchantmentType {
    ALL;

    public boolean canApply(Item item) {
        return true;
    }
}
