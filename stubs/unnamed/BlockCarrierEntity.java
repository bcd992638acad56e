// Stand-in for the game's enderman: a mob that carries a block (air when none).
package unnamed;

public class BlockCarrierEntity extends CreatureEntity {
    private IBlockState carriedState = Blocks.AIR;

    public BlockCarrierEntity(World world) {
        super(world);
        this.height = 2.9F;
    }

    public IBlockState getCarriedState() {
        return this.carriedState;
    }
}
