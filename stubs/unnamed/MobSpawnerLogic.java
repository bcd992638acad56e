// Stand-in for the game's mob spawner logic: the entity it shows, the name of the one to spawn, how far it has spun; where it has a world (its holder's hooks), one of those every 200 ticks beside it, and the name and delay in NBT.
package unnamed;

public class MobSpawnerLogic {
    private final Entity cachedEntity;
    private double spin;
    private double prevSpin;

    public MobSpawnerLogic(Entity cachedEntity) {
        this.cachedEntity = cachedEntity;
    }

    public String getEntityId() {
        return this.cachedEntity == null ? null : this.cachedEntity.getClass().getSimpleName();
    }

    /**
     * The id is ignored, so the constructor's entity always comes back, where the game's logic
     * builds its entity from the spawner's own data.
     */
    public Entity getCachedEntity(String id) {
        return this.cachedEntity;
    }

    public double getSpin() {
        return this.spin;
    }

    public double getPrevSpin() {
        return this.prevSpin;
    }

    /**
     * One tick: the shown entity turns a little further.
     */
    public void updateSpawner() {
        this.prevSpin = this.spin;
        // A fixed step of 1000/220 degrees a tick, where the game divides by the delay plus 200.
        this.spin = (this.spin + 1000.0F / 220.0F) % 360.0D;
        this.spawnTick();
    }

    /** The name of the entity to spawn, as a spawn egg sets it. */
    public String entityName;

    public void setEntityName(String name) {
        this.entityName = name;
    }

    public int spawnDelay = 200;

    /** For a holder (a cart) that gives the world, position and events by its hooks. */
    public MobSpawnerLogic() {
        this(null);
    }

    public World getSpawnerWorld() {
        return null;
    }

    public BlockPos getSpawnerPosition() {
        return BlockPos.ORIGIN;
    }

    /** An event to the clients' copies of the holder. */
    public void broadcastEvent(int id) {
    }

    /**
     * A tick on the server with a name set: the delay counts down; at 0 one entity of the name
     * comes into the world beside the spawner, the delay starts again, and the clients hear of it
     * (event 1).
     */
    public void spawnTick() {
        World world = this.getSpawnerWorld();
        if (world == null || world.isRemote || this.entityName == null || --this.spawnDelay > 0) {
            return;
        }
        // Always 200 here, where the game picks a new delay between its minimum and maximum.
        this.spawnDelay = 200;
        Entity entity = EntityList.createEntityByName(this.entityName, world);
        if (entity != null) {
            BlockPos pos = this.getSpawnerPosition();
            entity.setLocationAndAngles(pos.getX() + 1.5D, pos.getY(), pos.getZ() + 0.5D, world.rand.nextFloat() * 360.0F, 0.0F);
            world.spawnEntityInWorld(entity);
        }
        this.broadcastEvent(1);
    }

    /** Event 1: the spawner spawned, so its delay starts again. */
    public void handleStatus(int id) {
        if (id == 1) {
            this.spawnDelay = 200;
        }
    }

    public void readFromNbt(NBTTagCompound compound) {
        this.entityName = compound.getString("EntityId");
        this.spawnDelay = compound.getShort("Delay");
    }

    public void writeToNbt(NBTTagCompound compound) {
        compound.setString("EntityId", this.entityName);
        compound.setShort("Delay", (short) this.spawnDelay);
    }
}
