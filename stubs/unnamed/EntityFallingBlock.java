// Stand-in for the game's falling block: the block it carries; it falls under gravity and, where it can fall no further (BlockFalling's own test of what it falls through), sets its block back.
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

    @Override
    public void onUpdate() {
        BlockPos start = new BlockPos(this.posX, this.posY, this.posZ);
        // If the block at the start is not this block, it falls anyway, whereas the game's entity
        // removes itself on the server.
        if (this.ticksExisted++ == 0 && this.world.getBlockState(start).getBlock() == this.state.getBlock()) {
            this.world.setBlockToAir(start);
        }
        this.motionY -= 0.04D;
        double y = this.posY + this.motionY;
        BlockPos pos = start;
        while (pos.getY() > MathHelper.floor(y) && BlockFalling.canFallThrough(this.world, pos.down())) {
            pos = pos.down();
        }
        this.setPosition(this.posX, Math.max(y, pos.getY()), this.posZ);
        if (pos.getY() > MathHelper.floor(y) || pos.getY() <= 0) {
            this.isDead = true;
            // The block is set whatever stands there; the game's entity drops it as an item where
            // it cannot be placed.
            this.world.setBlockState(pos, this.state);
            if (this.state.getBlock() instanceof BlockFalling) {
                ((BlockFalling) this.state.getBlock()).onFinishFalling(this.world, pos);
            }
        }
    }
}
