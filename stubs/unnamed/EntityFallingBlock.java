// Stand-in for the game's falling block: the block it carries.
package unnamed;

public class EntityFallingBlock extends Entity {
    private IBlockState state = Blocks.STONE;

    public EntityFallingBlock(World world) {
        super(world);
    }

    public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
        super(world);
        this.state = state;
        this.setPosition(x, y, z);
    }

    public IBlockState getBlockState() {
        return this.state;
    }
}
