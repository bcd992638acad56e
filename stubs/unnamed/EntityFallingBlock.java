// Stand-in for the game's falling block entity: the block state it carries.
package unnamed;

public class EntityFallingBlock extends Entity {
    public final IBlockState state;

    public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
        super(world);
        this.state = state;
        this.setPosition(x, y, z);
    }
}
