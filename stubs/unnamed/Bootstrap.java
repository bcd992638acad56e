// Stand-in for the game's bootstrap: registers, once, the blocks and items by their names (each item carries its registered name): the first commit's block and item classes, and stand-ins where it has none (with the chest, crafting table, furnace, ender chest and enchanting table), with the blocks' map colours (with the tripwire and its hook), the block items the first commit's classes ask for (with TNT); and the skull's block entity by its name.
package unnamed;

public class Bootstrap {
    private static boolean alreadyRegistered;

    public static boolean isRegistered() {
        return alreadyRegistered;
    }

    /**
     * The game's bootstrap also registers sounds, potions, enchantments, biomes and dispenser
     * behaviours; this stub registers none of these, only the blocks, items, map colours and the
     * skull's block entity.
     */
    public static void register() {
        if (alreadyRegistered) {
            return;
        }
        alreadyRegistered = true;
        registerBlock("air", new BlockAir());
        registerBlock("stone", new Block(Material.ROCK));
        registerBlock("chest", new BlockChest(0));
        registerBlock("crafting_table", new WindowBlock());
        registerBlock("furnace", new WindowBlock());
        registerBlock("ender_chest", new WindowBlock());
        registerBlock("enchanting_table", new WindowBlock());
        registerBlock("ladder", new Block(Material.CIRCUITS));
        Block ice = new Block(Material.ROCK);
        ice.slipperiness = 0.98F;
        ice.blockLayer = BlockRenderLayer.TRANSLUCENT;
        registerBlock("ice", ice);
        Block packedIce = new Block(Material.ROCK);
        packedIce.slipperiness = 0.98F;
        registerBlock("packed_ice", packedIce);
        registerBlock("portal", new PortalBlock());
        registerBlock("flowing_water", new FlowingLiquidBlock(Material.WATER));
        registerBlock("water", new FireBlock(Material.WATER));
        registerBlock("flowing_lava", new FlowingLiquidBlock(Material.LAVA));
        registerBlock("lava", new FireBlock(Material.LAVA));
        registerBlock("sand", new SandBlock());
        registerBlock("gravel", new BlockFalling());
        registerBlock("planks", new Block(Material.WOOD));
        registerBlock("fire", new BlockFire());
        registerBlock("wooden_door", new BlockDoor(Material.WOOD));
        registerBlock("bed", new BedBlock());
        registerBlock("dispenser", new BlockDispenser());
        registerBlock("redstone_block", new RedstoneBlock());
        registerBlock("redstone_torch", new RedstoneTorchBlock(true));
        registerBlock("unlit_redstone_torch", new RedstoneTorchBlock(false));
        registerBlock("reeds", new SugarCaneBlock2());
        registerBlock("vine", new VineBlock());
        registerBlock("sapling", new Sapling());
        registerBlock("wool", new ColoredBlock(Material.CLOTH));
        registerBlock("stone_pressure_plate", new PressurePlateBlock(Material.ROCK));
        registerBlock("wooden_pressure_plate", new PressurePlateBlock(Material.WOOD));
        registerBlock("dragon_egg", new BlockPortalSpawner());
        registerBlock("golden_rail", new PoweredRail());
        registerBlock("detector_rail", new DetectorRail());
        registerBlock("slime", new SlipperyBlock());
        registerBlock("fence", new BlockFence());
        registerBlock("mob_spawner", new Block(Material.ROCK));
        registerBlock("tripwire_hook", new TripWireHookBlock());
        registerBlock("tripwire", new RedstoneTorchLike());
        registerBlock("glass", new Block(Material.GLASS));
        registerBlock("bookshelf", new Block(Material.WOOD));
        registerBlock("melon_block", new Block(Material.PLANTS));
        registerBlock("tnt", new BlockTNT());
        TileEntity.addMapping(SkullBlockEntity.class, "Skull");
        // Map colours, as the stand-in block renderer draws them.
        ((Block) Block.REGISTRY.getObject(new ResourceLocation("stone"))).blockMapColor = MapColor.STONE;
        ((Block) Block.REGISTRY.getObject(new ResourceLocation("chest"))).blockMapColor = MapColor.WOOD;
        ((Block) Block.REGISTRY.getObject(new ResourceLocation("ladder"))).blockMapColor = MapColor.WOOD;
        ice.blockMapColor = MapColor.ICE;
        packedIce.blockMapColor = MapColor.ICE;
        registerWorldBlocks();
        colourWorldBlocks();
        registerItems();
    }

    /**
     * After the blocks, as items name them.
     */
    private static void registerItems() {
        registerItem("flint_and_steel", new FlintAndSteelItem());
        registerItem("wooden_door", new DoorItem(Blocks.WOODEN_DOOR));
        registerItem("bed", new ItemBed());
        registerItem("bow", new ItemBow());
        registerItem("sand", new BlockItemPlacer(Blocks.SAND));
        registerItem("gravel", new BlockItemPlacer(Blocks.GRAVEL));
        registerItem("water_bucket", new ItemBucket(Blocks.FLOWING_WATER));
        registerItem("written_book", new WrittenBookItem());
        registerItem("dispenser", new BlockItemPlacer(Blocks.DISPENSER));
        registerItem("redstone_block", new BlockItemPlacer(Blocks.REDSTONE_BLOCK));
        registerItem("redstone_torch", new BlockItemPlacer(Blocks.REDSTONE_TORCH));
        registerItem("reeds", new BlockItemPlacer(Blocks.REEDS));
        registerItem("vine", new BlockItemPlacer(Blocks.VINE));
        registerItem("sapling", new BlockItemPlacer(Blocks.SAPLING));
        registerItem("dye", new ItemDye());
        registerItem("golden_apple", new GoldenAppleItem(4, 1.2F, false));
        registerItem("spawn_egg", new SpawnEggItem());
        registerItem("lead", new LeadItem());
        registerItem("fence", new BlockItemPlacer(Blocks.FENCE));
        // The items the stand-in world's recipes, furnace, enchanting table, trades and loot use.
        String[] plain = {"writable_book", "shears", "wheat", "bucket", "milk_bucket", "emerald", "apple", "arrow", "bread", "cake", "carrot", "chainmail_boots", "chainmail_chestplate", "chainmail_helmet", "chainmail_leggings", "chicken", "clock", "cooked_chicken", "cooked_fish", "cooked_porkchop", "cookie", "diamond", "diamond_axe", "ender_eye", "experience_bottle", "flint", "gold_ingot", "iron_axe", "iron_chestplate", "iron_helmet", "iron_ingot", "iron_pickaxe", "iron_shovel", "iron_sword", "leather", "leather_chestplate", "leather_leggings", "name_tag", "paper", "porkchop", "potato", "pumpkin_pie", "redstone", "rotten_flesh", "saddle", "string", "wheat_seeds", "book", "fish", "coal", "fishing_rod", "carrot_on_a_stick", "compass", "bone"};
        for (String name : plain) {
            registerItem(name, new Item());
        }
        for (String name : new String[] {"planks", "crafting_table", "cobblestone", "furnace", "stone", "iron_ore"}) {
            registerItem(name, new BlockItemPlacer((Block) Block.REGISTRY.getObject(new ResourceLocation(name))));
        }
        registerItem("enchanted_book", new EnchantedBookItem());
        registerItem("diamond_sword", new ItemSword(10));
        registerItem("diamond_pickaxe", new ItemTool(10));
        registerItem("diamond_chestplate", new ItemArmor(10));
        registerItem("filled_map", new ItemMap());
        registerItem("potion", new ItemPotion());
        // The block items the first commit's classes ask for (the villagers' trades, the drops).
        Block[] blockItems = {Blocks.WOOL, Blocks.PUMPKIN, Blocks.MELON_BLOCK, Blocks.BOOKSHELF, Blocks.GLASS, Blocks.GLOWSTONE, Blocks.TNT, Blocks.RED_MUSHROOM, Blocks.DEADBUSH};
        String[] names = {"wool", "pumpkin", "melon_block", "bookshelf", "glass", "glowstone", "tnt", "red_mushroom", "deadbush"};
        for (int i = 0; i < names.length; i++) {
            registerItem(names[i], new BlockItemPlacer(blockItems[i]));
        }
    }

    /**
     * The blocks the world's generators place, where no block class registered them before.
     */
    private static void registerWorldBlocks() {
        String[] solid = {"dirt", "bedrock", "gravel", "gold_ore", "iron_ore", "coal_ore", "lapis_ore", "diamond_ore", "redstone_ore", "log", "log2", "sandstone", "red_sandstone", "clay", "netherrack", "soul_sand", "glowstone", "end_stone", "nether_brick", "quartz_ore", "obsidian", "cobblestone", "mossy_cobblestone", "planks", "hardened_clay", "stained_hardened_clay", "snow", "pumpkin", "prismarine", "sea_lantern", "sponge"};
        for (String name : solid) {
            registerIfAbsent(name, new Block(Material.ROCK));
        }
        // The ocean monument's gold core; mycelium, which lakes keep and mushrooms stand on.
        registerIfAbsent("gold_block", new Block(Material.ROCK));
        registerIfAbsent("mycelium", new SnowyGrassBlock());
        registerIfAbsent("grass", new TallGrassPlantBlock());
        registerIfAbsent("sand", new SandBlock());
        registerIfAbsent("stone_slab", new StoneSlabBlock());
        registerIfAbsent("leaves", new LeavesBlock());
        registerIfAbsent("leaves2", new LeavesBlock());
        registerIfAbsent("water", new FireBlock(Material.WATER));
        registerIfAbsent("lava", new FireBlock(Material.LAVA));
        registerIfAbsent("flowing_water", new FlowingLiquidBlock(Material.WATER));
        registerIfAbsent("flowing_lava", new FlowingLiquidBlock(Material.LAVA));
        registerIfAbsent("tallgrass", new TallGrassBlock());
        registerIfAbsent("yellow_flower", new FlowerBlock());
        registerIfAbsent("red_flower", new FlowerBlock());
        registerIfAbsent("brown_mushroom", new MushroomBlock());
        registerIfAbsent("red_mushroom", new MushroomBlock());
        registerIfAbsent("double_plant", new DoublePlantBlock());
        registerIfAbsent("deadbush", new SmallPlantBlock());
        String[] plants = {"snow_layer", "vine", "waterlily", "torch", "sapling"};
        for (String name : plants) {
            registerIfAbsent(name, new Block(Material.PLANTS));
        }
    }

    private static void registerIfAbsent(String name, Block block) {
        if (Block.REGISTRY.getObject(new ResourceLocation(name)) == null) {
            registerBlock(name, block);
        }
    }

    private static void registerBlock(String name, Block block) {
        // The game's block registry keys each block by a numeric id as well as by its name; here a
        // block gets only its name, so nothing can look it up by id.
        Block.REGISTRY.putObject(new ResourceLocation(name), block);
    }

    /**
     * Map colours of the other blocks, as the stand-in block renderer draws them; a block without
     * one of its own is drawn grey.
     */
    private static void colourWorldBlocks() {
        // In the game a block's map colour comes from its material when the block is made; here a
        // block gets a colour only from this table by name or from the earlier direct assignments,
        // and any other block that is not air is set to STONE.
        Object[][] colours = {{"grass", MapColor.GRASS}, {"tallgrass", MapColor.GRASS}, {"double_plant", MapColor.GRASS}, {"dirt", MapColor.DIRT}, {"soul_sand", MapColor.DIRT}, {"sand", MapColor.SAND}, {"sandstone", MapColor.SAND}, {"end_stone", MapColor.SAND}, {"glowstone", MapColor.SAND}, {"water", MapColor.WATER}, {"flowing_water", MapColor.WATER}, {"lava", MapColor.LAVA}, {"flowing_lava", MapColor.LAVA}, {"leaves", MapColor.FOLIAGE}, {"leaves2", MapColor.FOLIAGE}, {"vine", MapColor.FOLIAGE}, {"waterlily", MapColor.FOLIAGE}, {"log", MapColor.WOOD}, {"log2", MapColor.WOOD}, {"planks", MapColor.WOOD}, {"fence", MapColor.WOOD}, {"crafting_table", MapColor.WOOD}, {"netherrack", MapColor.NETHER}, {"nether_brick", MapColor.NETHER}, {"enchanting_table", MapColor.NETHER}, {"snow", MapColor.SNOW}, {"snow_layer", MapColor.SNOW}};
        for (Object[] entry : colours) {
            Object block = Block.REGISTRY.getObject(new ResourceLocation((String) entry[0]));
            if (block != null) {
                ((Block) block).blockMapColor = (MapColor) entry[1];
            }
        }
        for (Object block : Block.REGISTRY.registryObjects.values()) {
            if (((Block) block).blockMapColor == MapColor.AIR && ((Block) block).getMaterial() != Material.AIR) {
                ((Block) block).blockMapColor = MapColor.STONE;
            }
        }
    }

    /**
     * The item under its name, which it also carries as its name.
     */
    private static void registerItem(String name, Item item) {
        // Here every item's unlocalized name is its registry name; in the game many differ, as
        // flint_and_steel's unlocalized name is flintAndSteel.
        Item.REGISTRY.putObject(new ResourceLocation(name), item.setUnlocalizedName(name));
    }
}
