/*
 * Holds named constants for the game's blocks, each fetched once from Block.REGISTRY by its
 * registry name when the class is first initialized. The static check comes first in textual
 * order, so it runs before any field initializer and no lookup happens unless Bootstrap reports
 * registration. Fields are then filled top to bottom through getBlock. Those with a narrower type
 * cast the registry result, so the registry must already hold an object of that type under each
 * name. Other classes, such as the path code, compare blocks read from the world against these
 * constants with ==.
 */
package unnamed;

public class Blocks {
   static {
      // Class initialization happens on the first access to any field, so whoever touches Blocks
      // must have run the bootstrap first. The JVM wraps the thrown exception in an
      // ExceptionInInitializerError. Any later use of the class in the same class loader then
      // fails with NoClassDefFoundError instead of retrying.
      if (!Bootstrap.isRegistered()) {
         throw new RuntimeException("Accessed Blocks before Bootstrap!");
      }
   }

   /**
    * Each initializer calls the registry once, and the lookups run in the order written. A field
    * that has not yet been initialized reads as null, so no initializer here may refer to a
    * constant declared below it.
    */
   public static final Block AIR = getBlock("air");
   public static final Block STONE = getBlock("stone");
   /**
    * The cast is checked while the class initializes. If the registry holds an object of another
    * type under this name, a ClassCastException aborts initialization of the whole class, not just
    * this field. A null result passes any cast and would be stored as it is.
    */
   public static final TallGrassPlantBlock GRASS = (TallGrassPlantBlock)getBlock("grass");
   public static final Block DIRT = getBlock("dirt");
   public static final Block COBBLESTONE = getBlock("cobblestone");
   public static final Block PLANKS = getBlock("planks");
   public static final Block SAPLING = getBlock("sapling");
   public static final Block BEDROCK = getBlock("bedrock");
   /**
    * Flowing and still forms are registered under separate names and held as separate constants,
    * so a test for any water must check both, as the path code does with FLOWING_WATER and WATER.
    */
   public static final FlowingLiquidBlock FLOWING_WATER = (FlowingLiquidBlock)getBlock("flowing_water");
   public static final FireBlock WATER = (FireBlock)getBlock("water");
   /**
    * The lava pair is split the same way as water, but the path code tests lava by material rather
    * than by these constants.
    */
   public static final FlowingLiquidBlock FLOWING_LAVA = (FlowingLiquidBlock)getBlock("flowing_lava");
   public static final FireBlock LAVA = (FireBlock)getBlock("lava");
   public static final SandBlock SAND = (SandBlock)getBlock("sand");
   public static final Block GRAVEL = getBlock("gravel");
   public static final Block GOLD_ORE = getBlock("gold_ore");
   public static final Block IRON_ORE = getBlock("iron_ore");
   public static final Block COAL_ORE = getBlock("coal_ore");
   public static final Block LOG = getBlock("log");
   /**
    * LOG2 and LEAVES2 are registry entries separate from LOG and LEAVES, so an identity check
    * against one constant does not match the other.
    */
   public static final Block LOG2 = getBlock("log2");
   public static final LeavesBlock LEAVES = (LeavesBlock)getBlock("leaves");
   public static final LeavesBlock LEAVES2 = (LeavesBlock)getBlock("leaves2");
   public static final Block SPONGE = getBlock("sponge");
   public static final Block GLASS = getBlock("glass");
   public static final Block LAPIS_ORE = getBlock("lapis_ore");
   public static final Block LAPIS_BLOCK = getBlock("lapis_block");
   public static final Block DISPENSER = getBlock("dispenser");
   public static final Block SANDSTONE = getBlock("sandstone");
   public static final Block NOTEBLOCK = getBlock("noteblock");
   public static final Block BED = getBlock("bed");
   public static final Block GOLDEN_RAIL = getBlock("golden_rail");
   public static final Block DETECTOR_RAIL = getBlock("detector_rail");
   /**
    * Both pistons share the PistonBlock type and differ only by registry name. The head and
    * extension below are looked up with their own narrower types.
    */
   public static final PistonBlock STICKY_PISTON = (PistonBlock)getBlock("sticky_piston");
   public static final Block WEB = getBlock("web");
   /** The instance of the tallgrass block. */
   public static final TallGrassBlock TALLGRASS = (TallGrassBlock)getBlock("tallgrass");
   /** The instance of the deadbush block. */
   public static final SmallPlantBlock DEADBUSH = (SmallPlantBlock)getBlock("deadbush");
   public static final PistonBlock PISTON = (PistonBlock)getBlock("piston");
   public static final PistonHeadBlock PISTON_HEAD = (PistonHeadBlock)getBlock("piston_head");
   public static final Block WOOL = getBlock("wool");
   /** The piston extension block. */
   public static final PistonExtensionBlock PISTON_EXTENSION = (PistonExtensionBlock)getBlock("piston_extension");
   public static final FlowerBlock YELLOW_FLOWER = (FlowerBlock)getBlock("yellow_flower");
   public static final FlowerBlock RED_FLOWER = (FlowerBlock)getBlock("red_flower");
   /** The mushroom block. */
   public static final BlockPlant BROWN_MUSHROOM = (BlockPlant)getBlock("brown_mushroom");
   /** The mushroom block. */
   public static final BlockPlant RED_MUSHROOM = (BlockPlant)getBlock("red_mushroom");
   /** The gold block. */
   public static final Block GOLD_BLOCK = getBlock("gold_block");
   /** The iron block. */
   public static final Block IRON_BLOCK = getBlock("iron_block");
   /**
    * Each slab kind comes as a double entry and a single entry, both typed BlockSlab. The same
    * pattern repeats for the wooden slabs and for the second stone slab pair further down.
    */
   public static final BlockSlab DOUBLE_STONE_SLAB = (BlockSlab)getBlock("double_stone_slab");
   public static final BlockSlab STONE_SLAB = (BlockSlab)getBlock("stone_slab");
   /** The brick block. */
   public static final Block BRICK_BLOCK = getBlock("brick_block");
   /** The tnt block. */
   public static final Block TNT = getBlock("tnt");
   /** The bookshelf block. */
   public static final Block BOOKSHELF = getBlock("bookshelf");
   /** The mossy cobblestone block. */
   public static final Block MOSSY_COBBLESTONE = getBlock("mossy_cobblestone");
   /** The obsidian block. */
   public static final Block OBSIDIAN = getBlock("obsidian");
   /** The torch block. */
   public static final Block TORCH = getBlock("torch");
   public static final BlockFire FIRE = (BlockFire)getBlock("fire");
   public static final Block MOB_SPAWNER = getBlock("mob_spawner");
   public static final Block OAK_STAIRS = getBlock("oak_stairs");
   public static final BlockChest CHEST = (BlockChest)getBlock("chest");
   public static final RedstoneWireBlock REDSTONE_WIRE = (RedstoneWireBlock)getBlock("redstone_wire");
   public static final Block DIAMOND_ORE = getBlock("diamond_ore");
   public static final Block DIAMOND_BLOCK = getBlock("diamond_block");
   public static final Block CRAFTING_TABLE = getBlock("crafting_table");
   public static final Block WHEAT = getBlock("wheat");
   public static final Block FARMLAND = getBlock("farmland");
   public static final Block FURNACE = getBlock("furnace");
   /**
    * Lit and unlit variants, here and for redstone ore, redstone torches, pumpkins and lamps, are
    * distinct registry entries, so a check for either form must name both constants.
    */
   public static final Block LIT_FURNACE = getBlock("lit_furnace");
   public static final Block STANDING_SIGN = getBlock("standing_sign");
   public static final Block WOODEN_DOOR = getBlock("wooden_door");
   public static final Block SPRUCE_DOOR = getBlock("spruce_door");
   public static final Block BIRCH_DOOR = getBlock("birch_door");
   public static final Block JUNGLE_DOOR = getBlock("jungle_door");
   public static final Block ACACIA_DOOR = getBlock("acacia_door");
   public static final Block DARK_OAK_DOOR = getBlock("dark_oak_door");
   public static final Block LADDER = getBlock("ladder");
   public static final Block RAIL = getBlock("rail");
   public static final Block STONE_STAIRS = getBlock("stone_stairs");
   public static final Block WALL_SIGN = getBlock("wall_sign");
   public static final Block LEVER = getBlock("lever");
   public static final Block STONE_PRESSURE_PLATE = getBlock("stone_pressure_plate");
   public static final Block IRON_DOOR = getBlock("iron_door");
   public static final Block WOODEN_PRESSURE_PLATE = getBlock("wooden_pressure_plate");
   public static final Block REDSTONE_ORE = getBlock("redstone_ore");
   public static final Block LIT_REDSTONE_ORE = getBlock("lit_redstone_ore");
   public static final Block UNLIT_REDSTONE_TORCH = getBlock("unlit_redstone_torch");
   public static final Block REDSTONE_TORCH = getBlock("redstone_torch");
   public static final Block STONE_BUTTON = getBlock("stone_button");
   public static final Block SNOW_LAYER = getBlock("snow_layer");
   public static final Block ICE = getBlock("ice");
   public static final Block SNOW = getBlock("snow");
   public static final CactusBlock CACTUS = (CactusBlock)getBlock("cactus");
   public static final Block CLAY = getBlock("clay");
   /**
    * The registry name reeds is tied to the SugarCaneBlock2 type by this cast. If that class stops
    * matching the registered object, class initialization fails here.
    */
   public static final SugarCaneBlock2 REEDS = (SugarCaneBlock2)getBlock("reeds");
   public static final Block JUKEBOX = getBlock("jukebox");
   public static final Block FENCE = getBlock("fence");
   public static final Block SPRUCE_FENCE = getBlock("spruce_fence");
   public static final Block BIRCH_FENCE = getBlock("birch_fence");
   public static final Block JUNGLE_FENCE = getBlock("jungle_fence");
   public static final Block DARK_OAK_FENCE = getBlock("dark_oak_fence");
   public static final Block ACACIA_FENCE = getBlock("acacia_fence");
   public static final Block PUMPKIN = getBlock("pumpkin");
   public static final Block NETHERRACK = getBlock("netherrack");
   public static final Block SOUL_SAND = getBlock("soul_sand");
   public static final Block GLOWSTONE = getBlock("glowstone");
   public static final PortalBlock PORTAL = (PortalBlock)getBlock("portal");
   public static final Block LIT_PUMPKIN = getBlock("lit_pumpkin");
   public static final Block CAKE = getBlock("cake");
   /**
    * Powered and unpowered repeaters share RepeaterBlock. In the same way, the two comparator
    * entries share ComparatorBlock and the two daylight detector entries share DaylightDetector.
    * Code that needs to tell them apart must compare against the constant, not the type.
    */
   public static final RepeaterBlock UNPOWERED_REPEATER = (RepeaterBlock)getBlock("unpowered_repeater");
   public static final RepeaterBlock POWERED_REPEATER = (RepeaterBlock)getBlock("powered_repeater");
   /**
    * TRAPDOOR and IRON_TRAPDOOR are both matched by identity in the path code, which gives them
    * their own codes when it scans an entity's space.
    */
   public static final Block TRAPDOOR = getBlock("trapdoor");
   public static final Block MONSTER_EGG = getBlock("monster_egg");
   public static final Block STONEBRICK = getBlock("stonebrick");
   public static final Block BROWN_MUSHROOM_BLOCK = getBlock("brown_mushroom_block");
   public static final Block RED_MUSHROOM_BLOCK = getBlock("red_mushroom_block");
   public static final Block IRON_BARS = getBlock("iron_bars");
   public static final Block GLASS_PANE = getBlock("glass_pane");
   public static final Block MELON_BLOCK = getBlock("melon_block");
   public static final Block PUMPKIN_STEM = getBlock("pumpkin_stem");
   public static final Block MELON_STEM = getBlock("melon_stem");
   public static final Block VINE = getBlock("vine");
   /**
    * The path code rejects fences, fence gates and walls by class checks rather than by these
    * constants.
    */
   public static final Block FENCE_GATE = getBlock("fence_gate");
   public static final Block SPRUCE_FENCE_GATE = getBlock("spruce_fence_gate");
   public static final Block BIRCH_FENCE_GATE = getBlock("birch_fence_gate");
   public static final Block JUNGLE_FENCE_GATE = getBlock("jungle_fence_gate");
   public static final Block DARK_OAK_FENCE_GATE = getBlock("dark_oak_fence_gate");
   public static final Block ACACIA_FENCE_GATE = getBlock("acacia_fence_gate");
   public static final Block BRICK_STAIRS = getBlock("brick_stairs");
   public static final Block STONE_BRICK_STAIRS = getBlock("stone_brick_stairs");
   public static final SnowyGrassBlock MYCELIUM = (SnowyGrassBlock)getBlock("mycelium");
   public static final Block WATERLILY = getBlock("waterlily");
   public static final Block NETHER_BRICK = getBlock("nether_brick");
   public static final Block NETHER_BRICK_FENCE = getBlock("nether_brick_fence");
   public static final Block NETHER_BRICK_STAIRS = getBlock("nether_brick_stairs");
   public static final Block NETHER_WART = getBlock("nether_wart");
   public static final Block ENCHANTING_TABLE = getBlock("enchanting_table");
   public static final Block BREWING_STAND = getBlock("brewing_stand");
   public static final CauldronBlock CAULDRON = (CauldronBlock)getBlock("cauldron");
   public static final Block END_PORTAL = getBlock("end_portal");
   public static final Block END_PORTAL_FRAME = getBlock("end_portal_frame");
   public static final Block END_STONE = getBlock("end_stone");
   public static final Block DRAGON_EGG = getBlock("dragon_egg");
   public static final Block REDSTONE_LAMP = getBlock("redstone_lamp");
   public static final Block LIT_REDSTONE_LAMP = getBlock("lit_redstone_lamp");
   public static final BlockSlab DOUBLE_WOODEN_SLAB = (BlockSlab)getBlock("double_wooden_slab");
   public static final BlockSlab WOODEN_SLAB = (BlockSlab)getBlock("wooden_slab");
   public static final Block COCOA = getBlock("cocoa");
   public static final Block SANDSTONE_STAIRS = getBlock("sandstone_stairs");
   public static final Block EMERALD_ORE = getBlock("emerald_ore");
   public static final Block ENDER_CHEST = getBlock("ender_chest");
   public static final TripWireHookBlock TRIPWIRE_HOOK = (TripWireHookBlock)getBlock("tripwire_hook");
   public static final Block TRIPWIRE = getBlock("tripwire");
   public static final Block EMERALD_BLOCK = getBlock("emerald_block");
   public static final Block SPRUCE_STAIRS = getBlock("spruce_stairs");
   public static final Block BIRCH_STAIRS = getBlock("birch_stairs");
   public static final Block JUNGLE_STAIRS = getBlock("jungle_stairs");
   public static final Block COMMAND_BLOCK = getBlock("command_block");
   /**
    * BEACON is typed only as ContainerBlock, so reaching anything beyond that type's members needs
    * a further cast.
    */
   public static final ContainerBlock BEACON = (ContainerBlock)getBlock("beacon");
   public static final Block COBBLESTONE_WALL = getBlock("cobblestone_wall");
   public static final Block FLOWER_POT = getBlock("flower_pot");
   public static final Block CARROTS = getBlock("carrots");
   public static final Block POTATOES = getBlock("potatoes");
   public static final Block WOODEN_BUTTON = getBlock("wooden_button");
   public static final SkullBlock SKULL = (SkullBlock)getBlock("skull");
   public static final Block ANVIL = getBlock("anvil");
   public static final Block TRAPPED_CHEST = getBlock("trapped_chest");
   public static final Block LIGHT_WEIGHTED_PRESSURE_PLATE = getBlock("light_weighted_pressure_plate");
   public static final Block HEAVY_WEIGHTED_PRESSURE_PLATE = getBlock("heavy_weighted_pressure_plate");
   public static final ComparatorBlock UNPOWERED_COMPARATOR = (ComparatorBlock)getBlock("unpowered_comparator");
   public static final ComparatorBlock POWERED_COMPARATOR = (ComparatorBlock)getBlock("powered_comparator");
   public static final DaylightDetector DAYLIGHT_DETECTOR = (DaylightDetector)getBlock("daylight_detector");
   public static final DaylightDetector DAYLIGHT_DETECTOR_INVERTED = (DaylightDetector)getBlock("daylight_detector_inverted");
   public static final Block REDSTONE_BLOCK = getBlock("redstone_block");
   public static final Block QUARTZ_ORE = getBlock("quartz_ore");
   public static final FunnelBlock HOPPER = (FunnelBlock)getBlock("hopper");
   public static final Block QUARTZ_BLOCK = getBlock("quartz_block");
   public static final Block QUARTZ_STAIRS = getBlock("quartz_stairs");
   public static final Block ACTIVATOR_RAIL = getBlock("activator_rail");
   public static final Block DROPPER = getBlock("dropper");
   public static final Block STAINED_HARDENED_CLAY = getBlock("stained_hardened_clay");
   public static final Block BARRIER = getBlock("barrier");
   public static final Block IRON_TRAPDOOR = getBlock("iron_trapdoor");
   public static final Block HAY_BLOCK = getBlock("hay_block");
   public static final Block CARPET = getBlock("carpet");
   public static final Block HARDENED_CLAY = getBlock("hardened_clay");
   public static final Block COAL_BLOCK = getBlock("coal_block");
   public static final Block PACKED_ICE = getBlock("packed_ice");
   public static final Block ACACIA_STAIRS = getBlock("acacia_stairs");
   public static final Block DARK_OAK_STAIRS = getBlock("dark_oak_stairs");
   public static final Block SLIME = getBlock("slime");
   public static final DoublePlantBlock DOUBLE_PLANT = (DoublePlantBlock)getBlock("double_plant");
   /**
    * The stained glass and its pane use two different types, ColoredBlock2 and ColoredBlock3, each
    * enforced by its own cast.
    */
   public static final ColoredBlock2 STAINED_GLASS = (ColoredBlock2)getBlock("stained_glass");
   public static final ColoredBlock3 STAINED_GLASS_PANE = (ColoredBlock3)getBlock("stained_glass_pane");
   public static final Block PRISMARINE = getBlock("prismarine");
   public static final Block SEA_LANTERN = getBlock("sea_lantern");
   public static final Block STANDING_BANNER = getBlock("standing_banner");
   public static final Block WALL_BANNER = getBlock("wall_banner");
   public static final Block RED_SANDSTONE = getBlock("red_sandstone");
   public static final Block RED_SANDSTONE_STAIRS = getBlock("red_sandstone_stairs");
   public static final BlockSlab DOUBLE_STONE_SLAB2 = (BlockSlab)getBlock("double_stone_slab2");
   public static final BlockSlab STONE_SLAB2 = (BlockSlab)getBlock("stone_slab2");

   /**
    * Builds a new ResourceLocation from the bare name on each call and casts the registry's result
    * to Block. No namespace is given, so every constant uses whatever default the ResourceLocation
    * constructor applies.
    */
   private static Block getBlock(String name) {
      return (Block)Block.REGISTRY.getObject(new ResourceLocation(name));
   }
}
