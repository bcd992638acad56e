// Stand-in for the game's kinds of item an enchantment applies to: every item, armour, chest armour, weapons, digging tools, and what wears out (the stand-in's tools, weapons and armour).
package unnamed;

public enum EnumEnchantmentType {
    ALL,
    ARMOR,
    ARMOR_TORSO,
    WEAPON,
    DIGGER,
    BREAKABLE;

    public boolean canApply(Item item) {
        // ARMOR_TORSO takes any armour here; the game takes only chest armour.
        return this == ALL || (this == ARMOR || this == ARMOR_TORSO || this == BREAKABLE) && item instanceof ItemArmor
            || (this == WEAPON || this == BREAKABLE) && item instanceof ItemSword || (this == DIGGER || this == BREAKABLE) && item instanceof ItemTool;
    }
}
