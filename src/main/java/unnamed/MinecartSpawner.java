/*
 * A minecart that carries a mob spawner. The cart hands its world and current position to an
 * embedded spawner logic and runs that logic on each update. It stores the spawner's state in the
 * cart's own NBT, and sends the spawner's numbered events through the world's entity-state channel
 * back into the same logic.
 */
package unnamed;

public class MinecartSpawner extends EntityMinecart
{
    /**
     * The position is rebuilt from the cart on each call, so spawning follows the cart as it
     * moves.
     */
    private final MobSpawnerLogic spawnerLogic = new MobSpawnerLogic()
    {
        @Override
        public void broadcastEvent(int eventID)
        {
            // Only the low byte of the event id is sent, and handleStatusUpdate passes it back to
            // handleStatus.
            MinecartSpawner.this.world.setEntityState(MinecartSpawner.this, (byte)eventID);
        }
        @Override
        public World getSpawnerWorld()
        {
            return MinecartSpawner.this.world;
        }
        @Override
        public BlockPos getSpawnerPosition()
        {
            return new BlockPos(MinecartSpawner.this);
        }
    };

    public MinecartSpawner(World worldIn)
    {
        super(worldIn);
    }

    public MinecartSpawner(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    @Override
    public EntityMinecart.Type getMinecartType()
    {
        return EntityMinecart.Type.SPAWNER;
    }

    @Override
    public IBlockState getDefaultDisplayTile()
    {
        return Blocks.MOB_SPAWNER.getDefaultState();
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    protected void readFromNbt(NBTTagCompound tagCompund)
    {
        super.readFromNbt(tagCompund);
        // Reads the spawner fields from the same compound as the cart data, in the same order
        // writeToNbt writes them.
        this.spawnerLogic.readFromNbt(tagCompund);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    protected void writeToNbt(NBTTagCompound tagCompound)
    {
        super.writeToNbt(tagCompound);
        this.spawnerLogic.writeToNbt(tagCompound);
    }

    @Override
    public void handleStatusUpdate(byte id)
    {
        this.spawnerLogic.handleStatus(id);
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        super.onUpdate();
        // Runs after the cart's own update, so the spawner sees this tick's position.
        this.spawnerLogic.updateSpawner();
    }

    public MobSpawnerLogic getSpawnerLogic()
    {
        return this.spawnerLogic;
    }
}
