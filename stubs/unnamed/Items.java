// Stand-in for the game's item constants: the bootstrap's items looked up by name, and those the stand-in world's recipes, furnace and enchanting table use, named.
package unnamed;

public class Items {
    public static final Item writableBook = new Item();
    public static final Item SHEARS = new Item();
    public static final Item SPAWN_EGG = getRegisteredItem("spawn_egg");
    public static final Item WHEAT = new Item().setUnlocalizedName("Wheat");
    public static final Item BUCKET = new Item().setUnlocalizedName("Bucket");
    public static final Item MILK_BUCKET = new Item().setUnlocalizedName("Milk Bucket");
    public static final Item EMERALD = new Item().setUnlocalizedName("Emerald");
    public static final Item APPLE = new Item().setUnlocalizedName("Apple");
    public static final Item ARROW = new Item().setUnlocalizedName("Arrow");
    public static final Item BREAD = new Item().setUnlocalizedName("Bread");
    public static final Item CAKE = new Item().setUnlocalizedName("Cake");
    public static final Item CARROT = new Item().setUnlocalizedName("Carrot");
    public static final Item CHAINMAIL_BOOTS = new Item().setUnlocalizedName("Chainmail Boots");
    public static final Item CHAINMAIL_CHESTPLATE = new Item().setUnlocalizedName("Chainmail Chestplate");
    public static final Item CHAINMAIL_HELMET = new Item().setUnlocalizedName("Chainmail Helmet");
    public static final Item CHAINMAIL_LEGGINGS = new Item().setUnlocalizedName("Chainmail Leggings");
    public static final Item CHICKEN = new Item().setUnlocalizedName("Chicken");
    public static final Item CLOCK = new Item().setUnlocalizedName("Clock");
    public static final Item COOKED_CHICKEN = new Item().setUnlocalizedName("Cooked Chicken");
    public static final Item COOKED_FISH = new Item().setUnlocalizedName("Cooked Fish");
    public static final Item COOKED_PORKCHOP = new Item().setUnlocalizedName("Cooked Porkchop");
    public static final Item COOKIE = new Item().setUnlocalizedName("Cookie");
    public static final Item DIAMOND = new Item().setUnlocalizedName("Diamond");
    public static final Item DIAMOND_AXE = new Item().setUnlocalizedName("Diamond Axe");
    public static final Item ENDER_EYE = new Item().setUnlocalizedName("Ender Eye");
    public static final Item EXPERIENCE_BOTTLE = new Item().setUnlocalizedName("Experience Bottle");
    public static final Item FLINT = new Item().setUnlocalizedName("Flint");
    public static final Item GOLD_INGOT = new Item().setUnlocalizedName("Gold Ingot");
    public static final Item IRON_AXE = new Item().setUnlocalizedName("Iron Axe");
    public static final Item IRON_CHESTPLATE = new Item().setUnlocalizedName("Iron Chestplate");
    public static final Item IRON_HELMET = new Item().setUnlocalizedName("Iron Helmet");
    public static final Item IRON_INGOT = new Item().setUnlocalizedName("Iron Ingot");
    public static final Item IRON_PICKAXE = new Item().setUnlocalizedName("Iron Pickaxe");
    public static final Item IRON_SHOVEL = new Item().setUnlocalizedName("Iron Shovel");
    public static final Item IRON_SWORD = new Item().setUnlocalizedName("Iron Sword");
    public static final Item LEATHER = new Item().setUnlocalizedName("Leather");
    public static final Item LEATHER_CHESTPLATE = new Item().setUnlocalizedName("Leather Chestplate");
    public static final Item LEATHER_LEGGINGS = new Item().setUnlocalizedName("Leather Leggings");
    public static final Item NAME_TAG = new Item().setUnlocalizedName("Name Tag");
    public static final Item PAPER = new Item().setUnlocalizedName("Paper");
    public static final Item PORKCHOP = new Item().setUnlocalizedName("Porkchop");
    public static final Item POTATO = new Item().setUnlocalizedName("Potato");
    public static final Item PUMPKIN_PIE = new Item().setUnlocalizedName("Pumpkin Pie");
    public static final Item REDSTONE = new Item().setUnlocalizedName("Redstone");
    public static final Item ROTTEN_FLESH = new Item().setUnlocalizedName("Rotten Flesh");
    public static final Item SADDLE = new Item().setUnlocalizedName("Saddle");
    public static final Item STRING = new Item().setUnlocalizedName("String");
    public static final Item WHEAT_SEEDS = new Item().setUnlocalizedName("Wheat Seeds");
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
    public static final Item DYE = getRegisteredItem("dye").setUnlocalizedName("Dye");
    public static final Item DIAMOND_SWORD = new ItemSword(10).setUnlocalizedName("Diamond Sword");
    public static final Item DIAMOND_PICKAXE = new ItemTool(10).setUnlocalizedName("Diamond Pickaxe");
    public static final Item DIAMOND_CHESTPLATE = new ItemArmor(10).setUnlocalizedName("Diamond Chestplate");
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
    public static final Item LEAD = getRegisteredItem("lead");
    public static final Item FENCE = getRegisteredItem("fence");

    /**
     * The item registered under the name (the bootstrap registers them first).
     */
    private static Item getRegisteredItem(String name) {
        Bootstrap.register();
        return Item.getByName(name);
    }

    public static final Item FISHING_ROD = new Item();
    public static final Item CARROT_ON_A_STICK = new Item().setUnlocalizedName("Carrot on a Stick");

    public static final Item COMPASS = new Item();
    public static final ItemMap filledMap = new ItemMap();
    public static final ItemPotion POTION = new ItemPotion();
    public static final Item BONE = new Item().setUnlocalizedName("Bone");

}
