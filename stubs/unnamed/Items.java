// Stand-in for the game's item constants: the bootstrap's items looked up by their registered names.
package unnamed;

public class Items {
    public static final Item writableBook = getRegisteredItem("writable_book");
    public static final Item SHEARS = getRegisteredItem("shears");
    public static final Item SPAWN_EGG = getRegisteredItem("spawn_egg");
    public static final Item WHEAT = getRegisteredItem("wheat");
    public static final Item BUCKET = getRegisteredItem("bucket");
    public static final Item MILK_BUCKET = getRegisteredItem("milk_bucket");
    public static final Item EMERALD = getRegisteredItem("emerald");
    public static final Item APPLE = getRegisteredItem("apple");
    public static final Item ARROW = getRegisteredItem("arrow");
    public static final Item BREAD = getRegisteredItem("bread");
    public static final Item CAKE = getRegisteredItem("cake");
    public static final Item CARROT = getRegisteredItem("carrot");
    public static final Item CHAINMAIL_BOOTS = getRegisteredItem("chainmail_boots");
    public static final Item CHAINMAIL_CHESTPLATE = getRegisteredItem("chainmail_chestplate");
    public static final Item CHAINMAIL_HELMET = getRegisteredItem("chainmail_helmet");
    public static final Item CHAINMAIL_LEGGINGS = getRegisteredItem("chainmail_leggings");
    public static final Item CHICKEN = getRegisteredItem("chicken");
    public static final Item CLOCK = getRegisteredItem("clock");
    public static final Item COOKED_CHICKEN = getRegisteredItem("cooked_chicken");
    public static final Item COOKED_FISH = getRegisteredItem("cooked_fish");
    public static final Item COOKED_PORKCHOP = getRegisteredItem("cooked_porkchop");
    public static final Item COOKIE = getRegisteredItem("cookie");
    public static final Item DIAMOND = getRegisteredItem("diamond");
    public static final Item DIAMOND_AXE = getRegisteredItem("diamond_axe");
    public static final Item ENDER_EYE = getRegisteredItem("ender_eye");
    public static final Item EXPERIENCE_BOTTLE = getRegisteredItem("experience_bottle");
    public static final Item FLINT = getRegisteredItem("flint");
    public static final Item GOLD_INGOT = getRegisteredItem("gold_ingot");
    public static final Item IRON_AXE = getRegisteredItem("iron_axe");
    public static final Item IRON_CHESTPLATE = getRegisteredItem("iron_chestplate");
    public static final Item IRON_HELMET = getRegisteredItem("iron_helmet");
    public static final Item IRON_INGOT = getRegisteredItem("iron_ingot");
    public static final Item IRON_PICKAXE = getRegisteredItem("iron_pickaxe");
    public static final Item IRON_SHOVEL = getRegisteredItem("iron_shovel");
    public static final Item IRON_SWORD = getRegisteredItem("iron_sword");
    public static final Item LEATHER = getRegisteredItem("leather");
    public static final Item LEATHER_CHESTPLATE = getRegisteredItem("leather_chestplate");
    public static final Item LEATHER_LEGGINGS = getRegisteredItem("leather_leggings");
    public static final Item NAME_TAG = getRegisteredItem("name_tag");
    public static final Item PAPER = getRegisteredItem("paper");
    public static final Item PORKCHOP = getRegisteredItem("porkchop");
    public static final Item POTATO = getRegisteredItem("potato");
    public static final Item PUMPKIN_PIE = getRegisteredItem("pumpkin_pie");
    public static final Item REDSTONE = getRegisteredItem("redstone");
    public static final Item ROTTEN_FLESH = getRegisteredItem("rotten_flesh");
    public static final Item SADDLE = getRegisteredItem("saddle");
    public static final Item STRING = getRegisteredItem("string");
    public static final Item WHEAT_SEEDS = getRegisteredItem("wheat_seeds");
    public static final Item BOOK = getRegisteredItem("book");
    public static final EnchantedBookItem ENCHANTED_BOOK = (EnchantedBookItem) getRegisteredItem("enchanted_book");
    public static final Item PLANKS = getRegisteredItem("planks");
    public static final Item CRAFTING_TABLE = getRegisteredItem("crafting_table");
    public static final Item COBBLESTONE = getRegisteredItem("cobblestone");
    public static final Item FURNACE = getRegisteredItem("furnace");
    public static final Item STONE = getRegisteredItem("stone");
    public static final Item IRON_ORE = getRegisteredItem("iron_ore");
    public static final Item ironIngot = getRegisteredItem("iron_ingot");
    public static final Item FISH = getRegisteredItem("fish");
    public static final Item cookedFish = getRegisteredItem("cooked_fish");
    public static final Item COAL = getRegisteredItem("coal");
    /** Metadata 4 is lapis lazuli, the enchanting table's blue dye. */
    public static final Item DYE = getRegisteredItem("dye");
    public static final Item DIAMOND_SWORD = getRegisteredItem("diamond_sword");
    public static final Item DIAMOND_PICKAXE = getRegisteredItem("diamond_pickaxe");
    public static final Item DIAMOND_CHESTPLATE = getRegisteredItem("diamond_chestplate");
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
        // Runs the bootstrap from each constant's initializer, unlike the game's Items class,
        // which throws a runtime exception when it is accessed before the bootstrap has run.
        Bootstrap.register();
        return Item.getByName(name);
    }

    public static final Item FISHING_ROD = getRegisteredItem("fishing_rod");
    public static final Item CARROT_ON_A_STICK = getRegisteredItem("carrot_on_a_stick");

    public static final Item COMPASS = getRegisteredItem("compass");
    public static final ItemMap filledMap = (ItemMap) getRegisteredItem("filled_map");
    public static final ItemPotion POTION = (ItemPotion) getRegisteredItem("potion");
    public static final Item BONE = getRegisteredItem("bone");

}
