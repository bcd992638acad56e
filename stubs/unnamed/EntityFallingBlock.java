// Stand-in for the game's falling block: the block it carries.
package unnamed;

public class EntityFallingBlock extends Entity {
    private IBlockState state = Blocks.STONE;

    public EntityFallingBlock(World world) {
        super(world);
    }

    public IBlockState getBlockState() {
        return this.state;
    }
}
