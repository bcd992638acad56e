// Stand-in for the game's item constants (those the stand-in world's recipes, furnace and enchanting table use are named).
package unnamed;

public class Items {
    public static final Item writableBook = new Item();
    public static final Item SHEARS = new Item();
    public static final Item BOOK = new Item().setUnlocalizedName("Book");
    public static final EnchantedBookItem ENCHANTED_BOOK = (EnchantedBookItem) new EnchantedBookItem().setUnlocalizedName("Enchanted Book");
    public static final Item PLANKS = new Item().setUnlocalizedName("Oak Wood Planks");
    public static final Item CRAFTING_TABLE = new Item().setUnlocalizedName("Crafting Table");
    public static final Item COBBLESTONE = new Item().setUnlocalizedName("Cobblestone");
    public static final Item FURNACE = new Item().setUnlocalizedName("Furnace");
    public static final Item STONE = new Item().setUnlocalizedName("Stone");
    public static final Item IRON_ORE = new Item().setUnlocalizedName("Iron Ore");
    public static final Item ironIngot = new Item().setUnlocalizedName("Iron Ingot");
    public static final Item FISH = new Item().setUnlocalizedName("Raw Fish");
    public static final Item cookedFish = new Item().setUnlocalizedName("Cooked Fish");
    public static final Item COAL = new Item().setUnlocalizedName("Coal");
    /** Metadata 4 is lapis lazuli, the enchanting table's blue dye. */
    public static final Item DYE = new Item().setHasSubtypes(true).setUnlocalizedName("Lapis Lazuli");
    public static final Item DIAMOND_SWORD = new ItemSword(10).setUnlocalizedName("Diamond Sword");
    public static final Item DIAMOND_PICKAXE = new ItemTool(10).setUnlocalizedName("Diamond Pickaxe");
    public static final Item DIAMOND_CHESTPLATE = new ItemArmor(10).setUnlocalizedName("Diamond Chestplate");

    public static final Item FISHING_ROD = new Item();

    public static final Item COMPASS = new Item();
    public static final ItemMap filledMap = new ItemMap();
    public static final ItemPotion POTION = new ItemPotion();

    public static final Item BOW = new Item();
}
