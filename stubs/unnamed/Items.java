// Stand-in for the game's item constants.
package unnamed;

public class Items {
    public static final Item writableBook = new Item();
    public static final Item SHEARS = new Item();
    public static final Item BOOK = new Item();
    public static final EnchantedBookItem ENCHANTED_BOOK = new EnchantedBookItem();
    public static final Item SPAWN_EGG = new Item();
    public static final Item WHEAT = new Item();
    public static final Item BUCKET = new Item();
    public static final Item MILK_BUCKET = new Item();
    public static final Item EMERALD = new Item();
}
