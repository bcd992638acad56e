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

    public EntityPlayer getPlayerByUuid(java.util.UUID id) {
        for (Entity entity : this.loadedEntityList) {
            if (entity instanceof EntityPlayer && id.equals(((EntityPlayer) entity).getGameProfile().getId())) {
                return (EntityPlayer) entity;
            }
        }
        return null;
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

    public final boolean isRemote = true;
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

    public void playEvent(int type, BlockPos pos, int data) {
    }

    public Entity getEntityById(int id) {
        for (Entity entity : this.loadedEntityList) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }
}
