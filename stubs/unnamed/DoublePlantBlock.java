// Stand-in for the game's double plant block: a block type that Blocks names, its kinds of plant, where it may be placed (a plant's ground below, room above), and placing its two blocks.
package unnamed;

public class DoublePlantBlock extends BlockPlant {
    public enum PlantType {
        SUNFLOWER, SYRINGA, GRASS, FERN, ROSE, PAEONIA
    }

    public DoublePlantBlock() {
        super(Material.PLANTS);
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return super.canPlaceBlockAt(world, pos) && world.isAirBlock(pos.up());
    }

    /**
     * The plant's two blocks, at the position and above it.
     */
    public void placeAt(World world, BlockPos pos, PlantType type, int flags) {
        // The type is ignored and both blocks get one state, where the game stores the kind and
        // each half.
        world.setBlockState(pos, this, flags);
        world.setBlockState(pos.up(), this, flags);
    }
}
