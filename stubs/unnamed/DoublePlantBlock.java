// Stand-in for the game's double plant block: a block type that Blocks names, its kinds of plant, and placing its two blocks.
package unnamed;

public class DoublePlantBlock extends Block {
    public enum PlantType {
        SUNFLOWER, SYRINGA, GRASS, FERN, ROSE, PAEONIA
    }

    /**
     * The plant's two blocks, at the position and above it.
     */
    public void placeAt(World world, BlockPos pos, PlantType type, int flags) {
        world.setBlockState(pos, this, flags);
        world.setBlockState(pos.up(), this, flags);
    }
}
