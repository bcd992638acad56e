// Stand-in for the game's mushroom block: a plant that stays on mycelium, or on a solid block where the sky is not seen.
package unnamed;

public class MushroomBlock extends BlockPlant {
    public MushroomBlock() {
        super(Material.PLANTS);
    }

    @Override
    public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
        Block ground = world.getBlockState(pos.down()).getBlock();
        // The game also accepts podzol and tests all light, not only sky light.
        return ground == Blocks.MYCELIUM || ground.isOpaqueCube() && world.getLightFor(LightType.SKY, pos) < 13;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return this.canBlockStay(world, pos, this);
    }
}
