// Stand-in for the game's block entity base: its world, position and block, a saved form, validity, and the packet of its data (none).
package unnamed;

public class TileEntity {
    public World world;
    public BlockPos pos = BlockPos.ORIGIN;
    private boolean invalid;

    public Block getBlockType() {
        return this.world == null ? null : this.world.getBlockState(this.pos).getBlock();
    }

    public Vec3 getPositionVector() {
        return new Vec3(this.pos.getX(), this.pos.getY(), this.pos.getZ());
    }

    public void readFromNBT(NBTTagCompound compound) {
        this.pos = new BlockPos(compound.getInteger("x"), compound.getInteger("y"), compound.getInteger("z"));
    }

    public void writeToNBT(NBTTagCompound compound) {
        compound.setInteger("x", this.pos.getX());
        compound.setInteger("y", this.pos.getY());
        compound.setInteger("z", this.pos.getZ());
    }

    public void markDirty() {
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    public void validate() {
        this.invalid = false;
    }

    public void updateContainingBlockInfo() {
    }

    public boolean receiveClientEvent(int id, int type) {
        return false;
    }

    public void update() {
    }

    /**
     * The packet that tells the client the block entity's data, or null for none.
     */
    public Packet getUpdatePacket() {
        return null;
    }

    public World getWorld() {
        return this.world;
    }
}
