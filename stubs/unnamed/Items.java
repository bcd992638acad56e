// Stand-in for the game's item constants: the registered items looked up by name.
package unnamed;

public class Items {
    public static final Item writableBook = new Item();
    public static final Item SHEARS = new Item();
    public static final Item BOOK = new Item();
    public static final EnchantedBookItem ENCHANTED_BOOK = new EnchantedBookItem();
    public static final Item FLINT_AND_STEEL = getRegisteredItem("flint_and_steel");
    public static final Item OAK_DOOR = getRegisteredItem("wooden_door");
    public static final Item BED = getRegisteredItem("bed");
    public static final Item BOW = getRegisteredItem("bow");
    public static final Item GOLDEN_APPLE = getRegisteredItem("golden_apple");
    public static final Item SAND = getRegisteredItem("sand");
    public static final Item GRAVEL = getRegisteredItem("gravel");
    public static final Item WATER_BUCKET = getRegisteredItem("water_bucket");
    public static final Item WRITTEN_BOOK = getRegisteredItem("written_book");
    public static final Item DISPENSER = getRegisteredItem("dispenser");
    public static final Item REDSTONE_BLOCK = getRegisteredItem("redstone_block");
    public static final Item SUGAR_CANE = getRegisteredItem("reeds");
    public static final Item VINE = getRegisteredItem("vine");
    public static final Item SAPLING = getRegisteredItem("sapling");
    public static final Item DYE = getRegisteredItem("dye");

    /**
     * The item registered under the name (the bootstrap registers them first).
     */
    private static Item getRegisteredItem(String name) {
        Bootstrap.register();
        return Item.getByName(name);
    }

    public static final ItemMap filledMap = new ItemMap();
    public static final ItemPotion POTION = new ItemPotion();
}
