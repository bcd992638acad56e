// Stand-in for the game's kinds of item an enchantment applies to: every item, digging tools, chest armour.
package unnamed;

public enum EnumEnchantmentType {
    ALL,
    DIGGER,
    ARMOR_TORSO;

    public boolean canApply(Item item) {
        return this == ALL || this == DIGGER && item instanceof ItemTool || this == ARMOR_TORSO && item instanceof ItemArmor;
    }
}
