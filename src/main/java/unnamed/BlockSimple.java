/*
 * Declares a solid block in the building-blocks tab whose map colour is fixed at MAP_COLOR_35.
 */
package unnamed;

public class BlockSimple extends Block {
    public BlockSimple() {
        super(Material.SOLID);
        this.setCreativeTab(ItemGroup.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(IBlockState state) {
        return MapColor.MAP_COLOR_35;
    }
}
