// Stand-in for the game's bootstrap: registers, once, the blocks the stand-in world uses under their names.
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
        registerBlock("obsidian", new Block(Material.ROCK));
        registerBlock("portal", new PortalBlock());
    }

    private static void registerBlock(String name, Block block) {
        Block.REGISTRY.putObject(new ResourceLocation(name), block);
    }
}
