// Stand-in for the game's block entity base: its world, position and block, a saved form (with the id its kind is registered under, by which a saved one is made again: chest, furnace, dispenser, ender chest), validity, and the packet of its data (none).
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

    /**
     * Unlike the game, whose writeToNBT also stores the kind's "id" and throws for a kind with no
     * id, this one writes only x, y and z; writeWithId adds the id.
     */
    public void writeToNBT(NBTTagCompound compound) {
        compound.setInteger("x", this.pos.getX());
        compound.setInteger("y", this.pos.getY());
        compound.setInteger("z", this.pos.getZ());
    }

    /**
     * Does nothing in this stub, whereas the game marks the chunk as changed and updates
     * comparators next to the block.
     */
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

    private static final java.util.Map<String, Class<? extends TileEntity>> NAME_TO_CLASS = new java.util.HashMap<String, Class<? extends TileEntity>>();
    private static final java.util.Map<Class<? extends TileEntity>, String> CLASS_TO_NAME = new java.util.HashMap<Class<? extends TileEntity>, String>();

    static {
        // Only these four kinds get ids here; the game registers every block entity kind.
        addMapping(ChestTileEntity.class, "Chest");
        addMapping(FurnaceTileEntity.class, "Furnace");
        addMapping(TileEntityDispenser.class, "Trap");
        addMapping(PlayerHeadModel.class, "EnderChest");
    }

    static void addMapping(Class<? extends TileEntity> type, String id) {
        NAME_TO_CLASS.put(id, type);
        CLASS_TO_NAME.put(type, id);
    }

    /**
     * The saved form with the block entity's id; a kind with no id cannot be written.
     */
    public NBTTagCompound writeWithId() {
        String id = CLASS_TO_NAME.get(this.getClass());
        if (id == null) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " has no id to be saved under");
        }
        NBTTagCompound compound = new NBTTagCompound();
        this.writeToNBT(compound);
        compound.setString("id", id);
        return compound;
    }

    /**
     * A new block entity of the saved id, read from its tags, or null for an unknown id.
     */
    public static TileEntity createAndLoadEntity(NBTTagCompound compound) {
        Class<? extends TileEntity> type = NAME_TO_CLASS.get(compound.getString("id"));
        if (type == null) {
            return null;
        }
        try {
            TileEntity tileEntity = type.getDeclaredConstructor().newInstance();
            tileEntity.readFromNBT(compound);
            return tileEntity;
        } catch (ReflectiveOperationException e) {
            return null;
        }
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
