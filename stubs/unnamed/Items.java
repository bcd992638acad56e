// Stand-in for the game's item constants.
package unnamed;

public class Items {
    public static final Item writableBook = new Item();
    public static final Item SHEARS = new Item();
    public static final Item BOOK = new Item();
    public static final EnchantedBookItem ENCHANTED_BOOK = new EnchantedBookItem();

    public static final ItemMap filledMap = new ItemMap();
    public static final ItemPotion POTION = new ItemPotion();
}
