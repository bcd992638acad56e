// Stand-in for the game's item rarity.
package unnamed;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
