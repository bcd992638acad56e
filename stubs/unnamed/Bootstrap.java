// Stand-in for the game's bootstrap: registers, once, the blocks and items by their names: the first commit's block and item classes, and stand-ins where it has none.
package unnamed;

public class Bootstrap {
    private static boolean alreadyRegistered;

    public static boolean isRegistered() {
        return alreadyRegistered;
    }

    public static void register() {
        if (alreadyRegistered) {
            return;
        }
        alreadyRegistered = true;
        registerBlock("air", new BlockAir());
        registerBlock("stone", new Block(Material.ROCK));
        registerBlock("chest", new BlockChest(0));
        registerBlock("ladder", new Block(Material.CIRCUITS));
        Block ice = new Block(Material.ROCK);
        ice.slipperiness = 0.98F;
        registerBlock("ice", ice);
        Block packedIce = new Block(Material.ROCK);
        packedIce.slipperiness = 0.98F;
        registerBlock("packed_ice", packedIce);
        registerBlock("flowing_water", new FlowingLiquidBlock(Material.WATER));
        registerBlock("water", new FireBlock(Material.WATER));
        registerBlock("flowing_lava", new FlowingLiquidBlock(Material.LAVA));
        registerBlock("lava", new FireBlock(Material.LAVA));
        registerBlock("sand", new SandBlock());
        registerBlock("gravel", new BlockFalling());
        registerBlock("dirt", new Block(Material.ROCK));
        registerBlock("planks", new Block(Material.WOOD));
        registerBlock("fire", new BlockFire());
        registerBlock("wooden_door", new BlockDoor(Material.WOOD));
        registerBlock("bed", new BedBlock());
        registerBlock("dispenser", new BlockDispenser());
        registerBlock("redstone_block", new RedstoneBlock());
        registerBlock("redstone_torch", new RedstoneTorchBlock(true));
        registerBlock("unlit_redstone_torch", new RedstoneTorchBlock(false));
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
        registerItem("golden_apple", new GoldenAppleItem(4, 1.2F, false));
    }

    private static void registerBlock(String name, Block block) {
        Block.REGISTRY.putObject(new ResourceLocation(name), block);
    }

    private static void registerItem(String name, Item item) {
        Item.REGISTRY.putObject(new ResourceLocation(name), item);
    }
}
