// Stand-in for the game's stone slab: a half slab of stone whose kind is not kept.
package unnamed;

public class StoneSlabBlock extends BlockSlab {
    public StoneSlabBlock() {
        super(Material.ROCK);
    }

    @Override
    public String getVariantName(int meta) {
        // One name for every meta here, where the game's stone slab names each kind.
        return "stone_slab";
    }

    @Override
    public boolean isDouble() {
        return false;
    }

    @Override
    public Object getVariantFromStack(ItemStack stack) {
        return null;
    }

    @Override
    public ResourceSource getVariantProperty() {
        return BlockSandstone.TYPE;
    }
}
