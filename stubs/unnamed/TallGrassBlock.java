// Stand-in for the game's tall grass block: a block type that Blocks names, a plant, and its grass types.
package unnamed;

public class TallGrassBlock extends BlockPlant {
    public TallGrassBlock() {
        super(Material.PLANTS);
    }

    public enum GrassType {
        DEAD_BUSH, GRASS, FERN
    }
}
