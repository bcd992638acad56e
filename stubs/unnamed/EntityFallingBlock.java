// Stand-in for the game's falling block entity: falls under gravity and, where it can fall no further, sets its block back (BlockFalling's own test of what it falls through).
package unnamed;

public class EntityFallingBlock extends Entity {
    private final IBlockState fallTile;

    public EntityFallingBlock(World world, double x, double y, double z, IBlockState fallTile) {
        super(world);
        this.fallTile = fallTile;
        this.setPosition(x, y, z);
    }

    public IBlockState getBlock() {
        return this.fallTile;
    }

    @Override
    public void onUpdate() {
        BlockPos start = new BlockPos(this.posX, this.posY, this.posZ);
        if (this.ticksExisted++ == 0 && this.world.getBlockState(start).getBlock() == this.fallTile.getBlock()) {
            this.world.setBlockToAir(start);
        }
        this.motionY -= 0.04D;
        double y = this.posY + this.motionY;
        BlockPos pos = new BlockPos(this.posX, this.posY, this.posZ);
        while (pos.getY() > MathHelper.floor(y) && BlockFalling.canFallThrough(this.world, pos.down())) {
            pos = pos.down();
        }
        this.setPosition(this.posX, Math.max(y, pos.getY()), this.posZ);
        if (pos.getY() > MathHelper.floor(y) || pos.getY() <= 0) {
            this.isDead = true;
            this.world.setBlockState(pos, this.fallTile);
            if (this.fallTile.getBlock() instanceof BlockFalling) {
                ((BlockFalling) this.fallTile.getBlock()).onFinishFalling(this.world, pos);
            }
        }
    }
}
