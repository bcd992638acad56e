// Stand-in for the game's world: a flat stone ground below y 64 (Blocks.STONE), blocks set by position, and the loaded entities.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    public static final int GROUND = 64;
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final WorldBorder border = new WorldBorder();

    public IBlockState getBlockState(BlockPos pos) {
        IBlockState state = this.blocks.get(pos);
        if (state != null) {
            return state;
        }
        return pos.getY() < GROUND ? Blocks.STONE : Blocks.AIR;
    }

    public boolean setBlockState(BlockPos pos, IBlockState state) {
        this.blocks.put(pos, state);
        return true;
    }

    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) {
        return this.setBlockState(pos, state);
    }

    public boolean setBlockToAir(BlockPos pos) {
        return this.setBlockState(pos, Blocks.AIR);
    }

    public WorldBorder getWorldBorder() {
        return this.border;
    }

    public boolean extinguishFire(EntityPlayer player, BlockPos pos, EnumFacing side) {
        return false;
    }

    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
    }

    public void playAuxSFX(int type, BlockPos pos, int data) {
    }

    public boolean isBlockLoaded(BlockPos pos) {
        return true;
    }

    public void addEntity(Entity entity) {
        entity.world = this;
        this.loadedEntityList.add(entity);
    }

    public void removeEntityById(int id) {
        this.loadedEntityList.removeIf(e -> e.getEntityId() == id);
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean delayed) {
    }

    /**
     * The collision boxes of the blocks inside the given box, each as the client's collision
     * event leaves it for the moving entity.
     */
    public List<AxisAlignedBox> getCollidingBoxes(Entity entity, AxisAlignedBox box) {
        List<AxisAlignedBox> boxes = new ArrayList<AxisAlignedBox>();
        for (int x = MathHelper.floor(box.minX); x < MathHelper.ceil(box.maxX); x++) {
            for (int y = MathHelper.floor(box.minY) - 1; y < MathHelper.ceil(box.maxY); y++) {
                for (int z = MathHelper.floor(box.minZ); z < MathHelper.ceil(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = this.getBlockState(pos);
                    AxisAlignedBox blockBox = state.getBlock().getCollisionBox(this, pos, state);
                    blockBox = EventBus.callEvent(new EntityHitInfo(entity, pos, blockBox, state.getBlock())).getBoundingBox();
                    if (blockBox != null) {
                        boxes.add(blockBox);
                    }
                }
            }
        }
        return boxes;
    }

    public void addEntity(int id, Entity entity) {
        entity.setEntityId(id);
        this.addEntity(entity);
    }

    public boolean isRemote = true;
    public final java.util.Random rand = new java.util.Random();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<TileEntity>();

    public TileEntity getTileEntity(BlockPos pos) {
        for (TileEntity tileEntity : this.loadedTileEntityList) {
            if (tileEntity.pos.equals(pos)) {
                return tileEntity;
            }
        }
        return null;
    }

    /**
     * Places the block and its block entity.
     */
    public void setTileEntity(BlockPos pos, Block block, TileEntity tileEntity) {
        this.setBlockState(pos, block);
        tileEntity.world = this;
        tileEntity.pos = pos;
        this.loadedTileEntityList.add(tileEntity);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<T> type, AxisAlignedBox box) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : this.loadedEntityList) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    public void addBlockEvent(BlockPos pos, Block block, int id, int param) {
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
    }

    public final WorldProvider provider = new WorldProvider();
    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock().getMaterial() == Material.AIR;
    }

    public Chunk2 getChunk(BlockPos pos) {
        return new Chunk2(this);
    }

    /**
     * The stand-in world runs no block ticks.
     */
    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
    }

    public EntityPlayer getClosestPlayerToEntity(Entity entity, double distance) {
        EntityPlayer closest = null;
        double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (Entity other : this.loadedEntityList) {
            if (other instanceof EntityPlayer && other != entity && entity.getDistanceSqToEntity(other) < best) {
                best = entity.getDistanceSqToEntity(other);
                closest = (EntityPlayer) other;
            }
        }
        return closest;
    }

    /**
     * The stand-in world shows no particles.
     */
    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double motionX, double motionY, double motionZ, int... data) {
    }

    /**
     * The stand-in world is always in full daylight.
     */
    public float getLightBrightness(BlockPos pos) {
        return 1.0F;
    }

    /**
     * The world's entity tick: each loaded entity but the players (the game loop moves the
     * player) updates itself, and dead ones leave the world.
     */
    public void updateEntities() {
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            if (!(entity instanceof EntityPlayer) && !entity.isDead) {
                entity.onUpdate();
            }
        }
        this.loadedEntityList.removeIf(e -> e.isDead && !(e instanceof EntityPlayer));
    }

    private final VillageCollection villages = new VillageCollection(this);

    public VillageCollection getVillageCollection() {
        return this.villages;
    }

    /**
     * An entity's status byte, as the server sends it: the entity handles it at once.
     */
    public void setEntityState(Entity entity, byte state) {
        entity.handleStatusUpdate(state);
    }

    public DifficultyCalculator getDifficultyForLocation(BlockPos pos) {
        return new DifficultyCalculator(1.0F);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> T findNearestEntityWithinAABB(Class<T> type, AxisAlignedBox box, Entity entity) {
        T nearest = null;
        for (T found : this.getEntitiesWithinAABB(type, box)) {
            if (found != entity && (nearest == null || entity.getDistanceSqToEntity(found) < entity.getDistanceSqToEntity(nearest))) {
                nearest = found;
            }
        }
        return nearest;
    }

    private long worldTime = 6000L;
    private final Biome biome = new Biome();

    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long time) {
        this.worldTime = time;
    }

    /**
     * Day is the first half of each 24000-tick day.
     */
    public boolean isDaytime() {
        return this.worldTime % 24000L < 12000L;
    }

    public boolean isRaining() {
        return false;
    }

    public Biome getBiome(BlockPos pos) {
        return this.biome;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Entity> getEntitiesInBoxExcluding(Entity excluded, AxisAlignedBox box, com.google.common.base.Predicate filter) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : this.getEntitiesWithinAABB(Entity.class, box)) {
            if (entity != excluded && (filter == null || filter.apply(entity))) {
                found.add(entity);
            }
        }
        return found;
    }
}
