// Stand-in for the game's world: a flat stone ground below y 64 (Blocks.STONE), or chunks of its dimension: made by its generator and populated around the players on the server, empty on the client until the server sends them; blocks set by position (each change told to the renderer), the loaded entities and block entities (ticked on the server); the server's world is not remote: its tick runs the blocks' scheduled and random ticks, and there a changed block tells its neighbours; and its save (world info, chunks read from and written to the save handler's chunk loader).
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
        if (this.chunkGenerator != null) {
            return pos.getY() < 0 || pos.getY() > 255 ? Blocks.AIR : this.getChunkFromBlockCoords(pos).getBlockState(pos);
        }
        IBlockState state = this.blocks.get(pos);
        if (state != null) {
            return state;
        }
        // In the flat world, positions below 0 read as stone; the game's world gives air outside
        // heights 0 to 255.
        return pos.getY() < GROUND ? Blocks.STONE : Blocks.AIR;
    }

    public boolean setBlockState(BlockPos pos, IBlockState state) {
        return this.setBlockState(pos, state, 3);
    }

    /**
     * Flag 1 notifies the neighbours of the change.
     */
    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) {
        // Only flag 1 is read, the renderer always hears of the change, and the result is true
        // even for an unchanged state; the game's world returns false then, or outside heights 0
        // to 255, and uses flags 2 and 4 for clients and re-rendering.
        IBlockState old = this.getBlockState(pos);
        if (this.chunkGenerator != null) {
            if (pos.getY() < 0 || pos.getY() > 255) {
                return false;
            }
            this.getChunkFromBlockCoords(pos).setBlockState(pos, state);
        } else {
            this.blocks.put(pos, state);
        }
        this.onBlockChanged(pos, old, state, flags);
        this.eventListeners.forEach(listener -> listener.notifyBlockUpdate(pos));
        return true;
    }

    public boolean setBlockToAir(BlockPos pos) {
        return this.setBlockState(pos, Blocks.AIR);
    }

    public WorldBorder getWorldBorder() {
        return this.border;
    }

    public boolean extinguishFire(EntityPlayer player, BlockPos pos, EnumFacing side) {
        // This is always false and no fire is put out; the game's world removes a fire on that
        // side and returns true.
        return false;
    }

    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
    }

    /**
     * In the client's world a block broken (2001, the data its state id) bursts into its dust.
     */
    public void playAuxSFX(int type, BlockPos pos, int data) {
        // Other event types, and every event on the server's world, do nothing here; the game's
        // world passes each one to its listeners, which also play the break sound.
        if (this == Minecraft2.world && type == 2001) {
            Minecraft2.getInstance().effectRenderer.addBlockDestroyEffects(pos, Block.getStateById(data));
        }
    }

    public boolean isBlockLoaded(BlockPos pos) {
        // This is always true; the game's world is true only for a height from 0 to 255 in a chunk
        // that exists.
        return true;
    }

    public void addEntity(Entity entity) {
        entity.world = this;
        this.loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            this.playerEntities.add((EntityPlayer) entity);
        }
    }

    public void removeEntityById(int id) {
        this.loadedEntityList.removeIf(e -> e.getEntityId() == id);
        this.playerEntities.removeIf(e -> e.getEntityId() == id);
    }

    /**
     * In the client's world the sound goes to the sound handler, as the game plays it there.
     */
    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean delayed) {
        if (this == Minecraft2.world) {
            // The delayed flag is ignored; the game's client world delays a sound more than 10
            // blocks away, by its distance.
            Minecraft2.getInstance().getSoundHandler().playSound(new AttenuatedSound(new ResourceLocation(name), volume, pitch, (float) x, (float) y, (float) z));
        }
    }

    /**
     * In the client's world the particle manager makes the particle of the kind.
     */
    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double motionX, double motionY, double motionZ, int... data) {
        if (this == Minecraft2.world) {
            Minecraft2.getInstance().effectRenderer.spawnEffectParticle(type.getParticleID(), x, y, z, motionX, motionY, motionZ, data);
        }
    }

    /**
     * The client's display tick, as the game's: blocks at random around the point show what they
     * show; here fire sends up flames, and lava over air drips from its bottom.
     */
    public void doVoidFogParticles(int x, int y, int z) {
        for (int i = 0; i < 1000; i++) {
            BlockPos pos = new BlockPos(x + this.rand.nextInt(16) - this.rand.nextInt(16), y + this.rand.nextInt(16) - this.rand.nextInt(16), z + this.rand.nextInt(16) - this.rand.nextInt(16));
            Block block = this.getBlockState(pos).getBlock();
            if (block == Blocks.FIRE && this.rand.nextInt(4) == 0) {
                this.spawnParticle(EnumParticleTypes.FLAME, pos.getX() + this.rand.nextDouble(), pos.getY() + this.rand.nextDouble() * 0.5D, pos.getZ() + this.rand.nextDouble(), 0.0D, 0.02D, 0.0D);
            } else if (block.getMaterial() == Material.LAVA && this.rand.nextInt(10) == 0 && this.isAirBlock(new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ()))) {
                this.spawnParticle(EnumParticleTypes.DRIP_LAVA, pos.getX() + this.rand.nextDouble(), pos.getY() - 0.05D, pos.getZ() + this.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
            }
        }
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
                    // The block's whole box is added even where it misses the given box, and no
                    // entity or world-border boxes are added; the game's world keeps only boxes
                    // that meet the given box and adds those as well.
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

    /**
     * The client's world is remote; the integrated server's is not, and its blocks react.
     */
    public final boolean isRemote = !(this instanceof WorldServer);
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
            // Spectators are included here; the game's two-argument form leaves out spectating
            // players.
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    /**
     * The body is empty here; the game's world queues the event for the block's
     * onBlockEventReceived.
     */
    public void addBlockEvent(BlockPos pos, Block block, int id, int param) {
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
        if (this.isRemote) {
            return;
        }
        // Neighbours hear in down, up, north, south, west, east order; the game's world tells
        // west, east, down, up, north, south.
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos neighbor = pos.offset(facing);
            IBlockState state = this.getBlockState(neighbor);
            state.getBlock().neighborChanged(this, neighbor, state, block);
        }
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
        this.playSound(x, y, z, name, volume, pitch, false);
    }

    public final WorldProvider provider;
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
     * The block's updateTick runs after the delay, in ticks, if the block is still there; once
     * only for one block and position.
     */
    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        ScheduledTick tick = new ScheduledTick(pos, block).withTime(this.getTotalWorldTime() + delay);
        if (this.scheduledTicksSet.add(tick)) {
            this.scheduledTicks.add(tick);
        }
    }

    private final java.util.TreeSet<ScheduledTick> scheduledTicks = new java.util.TreeSet<ScheduledTick>();
    private final java.util.Set<ScheduledTick> scheduledTicksSet = new java.util.HashSet<ScheduledTick>();
    public long getTotalWorldTime() {
        return this.worldInfo.getWorldTotalTime();
    }

    /**
     * A block changed in a world that is not remote: the old block entity goes, a new block's
     * entity comes, the old block's breakBlock and the new one's onBlockAdded run, and with flag 1
     * the neighbours hear of it.
     */
    private void onBlockChanged(BlockPos pos, IBlockState old, IBlockState state, int flags) {
        if (this.isRemote) {
            return;
        }
        if (old.getBlock() != state.getBlock()) {
            // The old block entity goes, and a new one comes, before the old block's breakBlock
            // runs, so breakBlock cannot find the old entity; in the game it is still there.
            this.loadedTileEntityList.removeIf(tileEntity -> tileEntity.pos.equals(pos));
            if (state.getBlock() instanceof BlockWithTileEntity) {
                TileEntity tileEntity = ((BlockWithTileEntity) state.getBlock()).createTileEntity(this, state.getBlock().getMetaFromState(state));
                tileEntity.world = this;
                tileEntity.pos = pos;
                this.loadedTileEntityList.add(tileEntity);
            }
            old.getBlock().breakBlock(this, pos, old);
            state.getBlock().onBlockAdded(this, pos, state);
        }
        if ((flags & 1) != 0) {
            this.notifyNeighborsOfStateChange(pos, state.getBlock());
        }
    }

    /**
     * One world tick: the scheduled block ticks that are due, random block ticks (each placed
     * block that ticks randomly, at the rate of 3 a tick in 16 x 16 x 16 blocks), the dead
     * entities leave (the server updates the entities), and the blocks each entity is in hear of
     * it.
     */
    public void tick() {
        this.worldInfo.setWorldTotalTime(this.worldInfo.getWorldTotalTime() + 1L);
        // The time of day always advances; the game's world holds it while the doDaylightCycle
        // rule is off.
        this.worldInfo.setWorldTime(this.worldInfo.getWorldTime() + 1L);
        // Every due tick runs in this tick; the game's world runs at most 1000 per tick and leaves
        // the rest.
        while (!this.scheduledTicks.isEmpty() && this.scheduledTicks.first().time <= this.getTotalWorldTime()) {
            ScheduledTick tick = this.scheduledTicks.pollFirst();
            this.scheduledTicksSet.remove(tick);
            IBlockState state = this.getBlockState(tick.target);
            if (Block.isSameBlock(state.getBlock(), tick.getType())) {
                state.getBlock().updateTick(this, tick.target, state, this.rand);
            }
        }
        for (Map.Entry<BlockPos, IBlockState> entry : new ArrayList<Map.Entry<BlockPos, IBlockState>>(this.blocks.entrySet())) {
            IBlockState state = this.getBlockState(entry.getKey());
            if (state.getBlock().getTickRandomly() && this.rand.nextInt(4096) < 3) {
                state.getBlock().randomTick(this, entry.getKey(), state, this.rand);
            }
        }
        // In the chunks near a player: 3 positions picked at random in each 16-block-high section.
        for (Chunk2 chunk : new ArrayList<Chunk2>(this.chunks.values())) {
            if (!this.isNearPlayer(chunk)) {
                continue;
            }
            for (int section = 0; section < 16; section++) {
                for (int i = 0; i < 3; i++) {
                    BlockPos pos = new BlockPos(chunk.chunkX * 16 + this.rand.nextInt(16), section * 16 + this.rand.nextInt(16), chunk.chunkZ * 16 + this.rand.nextInt(16));
                    IBlockState state = this.getBlockState(pos);
                    if (state.getBlock().getTickRandomly()) {
                        state.getBlock().randomTick(this, pos, state, this.rand);
                    }
                }
            }
        }
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            if (entity.isDead) {
                // A dead player stays, as in updateEntities.
                if (!(entity instanceof EntityPlayer)) {
                    this.loadedEntityList.remove(entity);
                }
                continue;
            }
            // The blocks each entity stands in hear of it.
            AxisAlignedBox box = entity.getBoundingBox();
            for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(box.minX, box.minY, box.minZ), new BlockPos(box.maxX - 0.001D, box.maxY - 0.001D, box.maxZ - 0.001D))) {
                IBlockState state = this.getBlockState(pos);
                state.getBlock().onEntityCollision(this, pos, state, entity);
            }
        }
    }

    /**
     * Whether random block ticks run in the chunk: here in every one.
     */
    protected boolean isNearPlayer(Chunk2 chunk) {
        return true;
    }

    /**
     * The stand-in world is loaded everywhere.
     */

    public boolean removeBlock(BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public EntityPlayer getClosestPlayerToEntity(Entity entity, double distance) {
        EntityPlayer closest = null;
        double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (Entity other : this.loadedEntityList) {
            // Spectators count here; the game's world skips spectating players.
            if (other instanceof EntityPlayer && other != entity && entity.getDistanceSqToEntity(other) < best) {
                best = entity.getDistanceSqToEntity(other);
                closest = (EntityPlayer) other;
            }
        }
        return closest;
    }

    /**
     * The stand-in world is always in full daylight.
     */
    public float getLightBrightness(BlockPos pos) {
        return 1.0F;
    }

    /**
     * The world's entity tick: each loaded entity but the players (the game loop moves the
     * player; other players seen on a client tick here) keeps where it starts the tick and
     * updates itself, and dead ones leave the world.
     */
    public void updateEntities() {
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            if ((!(entity instanceof EntityPlayer) || entity instanceof FakePlayer) && !entity.isDead) {
                // Where it is at the tick's start, which its drawing interpolates from.
                entity.lastTickPosX = entity.posX;
                entity.lastTickPosY = entity.posY;
                entity.lastTickPosZ = entity.posZ;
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
        // Any position gets a fresh calculator; the game's depends on difficulty, world time, the
        // chunk's inhabited time and the moon.
        return new DifficultyCalculator();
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

    public long getWorldTime() {
        return this.worldInfo.getWorldTime();
    }

    public void setWorldTime(long time) {
        this.worldInfo.setWorldTime(time);
    }

    /**
     * Day is the first half of each 24000-tick day.
     */
    public boolean isDaytime() {
        // The game's world counts it as day while skylight is dimmed by less than 4, which rain
        // also lowers.
        return this.getWorldTime() % 24000L < 12000L;
    }

    public boolean isRaining() {
        return false;
    }

    public Biome getBiome(BlockPos pos) {
        if (this.chunkGenerator != null && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4)) {
            return this.getChunkFromBlockCoords(pos).getBiome(pos);
        }
        return this.getBiomeProvider().getBiome(pos);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Entity> getEntitiesInAABBExcluding(Entity excluded, AxisAlignedBox box, com.google.common.base.Predicate filter) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : this.getEntitiesWithinAABB(Entity.class, box)) {
            // The parts of a many-part entity are not listed; the game's world lists them as well.
            if (entity != excluded && (filter == null || filter.apply(entity))) {
                found.add(entity);
            }
        }
        return found;
    }

    private final List<RenderGlobal> eventListeners = new ArrayList<RenderGlobal>();

    /**
     * The renderer told of each block change, so that it rebuilds the block's section.
     */
    public void addEventListener(RenderGlobal listener) {
        this.eventListeners.add(listener);
    }

    /**
     * Sky light 15 everywhere and the given block light, packed as the game packs them.
     */
    public int getLightLevel(BlockPos pos, int light) {
        return 15 << 20 | light << 4;
    }

    /**
     * The world's spawn (its info's), where compasses point.
     */
    public BlockPos getSpawnPoint() {
        return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public boolean spawnEntity(Entity entity) {
        // This is always true; the game's world refuses an entity, players aside, whose chunk is
        // not loaded.
        this.addEntity(entity);
        return true;
    }

    public boolean spawnEntityInWorld(Entity entity) {
        return this.spawnEntity(entity);
    }

    /**
     * This and playSoundAtEntity have empty bodies; the game's world passes both sounds to its
     * listeners.
     */
    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) {
    }

    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
    }

    private long seed;
    private WorldInfo worldInfo = new WorldInfo();
    /** The dimension's generator, or null in the flat world. */
    public ChunkGenerator chunkGenerator;
    private final Map<Long, Chunk2> chunks = new HashMap<Long, Chunk2>();

    /**
     * The flat world, with the overworld's provider, no generator and the flat world type.
     */
    public World() {
        this.worldInfo = new WorldInfo(WorldType.FLAT, "");
        this.provider = new WorldProvider();
        this.provider.registerWorld(this);
    }

    /**
     * The client's world of a generated dimension: empty chunks until the server sends them.
     */
    public World(WorldProvider provider) {
        this.provider = provider;
        provider.registerWorld(this);
        this.chunkGenerator = new ClientChunkProvider(this);
    }

    /**
     * A generated world of the given dimension: its provider makes the biome provider and the
     * chunk generator from the seed.
     */
    public World(long seed, WorldProvider provider) {
        this(seed, provider, new WorldInfo());
    }

    /**
     * A generated world of the type and options the info gives (flat with its preset, or the
     * default).
     */
    public World(long seed, WorldProvider provider, WorldInfo info) {
        this.seed = seed;
        this.worldInfo = info;
        this.provider = provider;
        provider.registerWorld(this);
        this.chunkGenerator = provider.createChunkGenerator();
    }

    public long getSeed() {
        return this.seed;
    }

    public WorldInfo getWorldInfo() {
        return this.worldInfo;
    }

    public BiomeProvider getBiomeProvider() {
        return this.provider.biomeProvider;
    }

    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunks.containsKey(chunkKey(chunkX, chunkZ));
    }

    /**
     * The chunk, made by the generator when it is not there yet (not populated).
     */
    public Chunk2 getChunkFromChunkCoords(int chunkX, int chunkZ) {
        Long key = chunkKey(chunkX, chunkZ);
        Chunk2 chunk = this.chunks.get(key);
        if (chunk == null) {
            chunk = this.chunkGenerator.provideChunk(chunkX, chunkZ);
            this.chunks.put(key, chunk);
        }
        return chunk;
    }

    private static Long chunkKey(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    }

    public Chunk2 getChunkFromBlockCoords(BlockPos pos) {
        return this.getChunkFromChunkCoords(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /**
     * Provides the chunks within the radius of the position and populates each one whose
     * neighbours along +x and +z exist, as the game does.
     */
    public void provideChunksAround(double x, double z, int radius) {
        if (this.chunkGenerator == null) {
            return;
        }
        int centreX = MathHelper.floor(x) >> 4;
        int centreZ = MathHelper.floor(z) >> 4;
        for (int cx = centreX - radius; cx <= centreX + radius; cx++) {
            for (int cz = centreZ - radius; cz <= centreZ + radius; cz++) {
                this.getChunkFromChunkCoords(cx, cz);
            }
        }
        for (int cx = centreX - radius; cx < centreX + radius; cx++) {
            for (int cz = centreZ - radius; cz < centreZ + radius; cz++) {
                Chunk2 chunk = this.getChunkFromChunkCoords(cx, cz);
                if (!chunk.isTerrainPopulated && this.isChunkLoaded(cx + 1, cz) && this.isChunkLoaded(cx, cz + 1) && this.isChunkLoaded(cx + 1, cz + 1)) {
                    chunk.isTerrainPopulated = true;
                    this.chunkGenerator.populate(this.chunkGenerator, cx, cz);
                }
            }
        }
    }

    /**
     * The position above the highest block that is not air in the column.
     */
    public BlockPos getHeight(BlockPos pos) {
        int y = 255;
        while (y > 0 && this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            y--;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }

    /**
     * The position above the highest block that blocks movement or is a liquid.
     */
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        int y = 255;
        while (y > 0) {
            Material material = this.getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getBlock().getMaterial();
            if (material.blocksMovement() || material.isLiquid()) {
                break;
            }
            y--;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }

    /**
     * Water freezes in cold biomes (temperature below 0.15).
     */
    public boolean canBlockFreeze(BlockPos pos) {
        // Exactly 0.15 never freezes and light is not checked; the game's world freezes at 0.15,
        // adjusts temperature for height and needs block light under 10.
        return this.getBiome(pos).temperature < 0.15F && this.getBlockState(pos).getBlock() == Blocks.WATER;
    }

    public boolean canBlockFreezeWater(BlockPos pos) {
        return this.canBlockFreeze(pos);
    }

    public boolean canSnowAt(BlockPos pos, boolean checkLight) {
        // checkLight is ignored; when it is false, the game's world is true for any spot that is
        // cold enough.
        return this.getBiome(pos).temperature < 0.15F && this.isAirBlock(pos) && this.getBlockState(pos.down()).getBlock().getMaterial().blocksMovement();
    }

    /**
     * The highest block of the column that blocks movement, from below the top.
     */
    public BlockPos getSurfaceBlock(BlockPos pos) {
        return this.getPrecipitationHeight(pos);
    }

    public Block getGroundAboveSeaLevel(BlockPos pos) {
        BlockPos at = new BlockPos(pos.getX(), 63, pos.getZ());
        while (!this.isAirBlock(at.up())) {
            at = at.up();
        }
        return this.getBlockState(at).getBlock();
    }

    /**
     * A random seeded from the world seed and three numbers, the same for the same ones.
     */
    public java.util.Random getRandomWithSeed(int x, int z, int salt) {
        // A new Random comes back on each call; the game's world reseeds and returns its own
        // shared one.
        return new java.util.Random((long) x * 341873128712L + (long) z * 132897987541L + this.getSeed() + (long) salt);
    }

    /**
     * The stand-in world runs no block ticks.
     */
    public void forceBlockUpdateTick(Block block, BlockPos pos, java.util.Random rand) {
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        return true;
    }

    /**
     * A tick of the block entities (a furnace smelts).
     */
    public void updateTileEntities() {
        for (TileEntity tileEntity : new ArrayList<TileEntity>(this.loadedTileEntityList)) {
            tileEntity.update();
        }
    }

    /**
     * Sky light 15 where the sky is seen, else 0; the stand-in keeps no block light.
     */
    public int getLightFor(LightType type, BlockPos pos) {
        return type == LightType.SKY && new Chunk2(this).canSeeSky(pos) ? 15 : 0;
    }

    public boolean isAreaLoaded(BlockPos pos) {
        return true;
    }

    /**
     * The body is empty here; the game's world passes the event to its listeners.
     */
    public void playEvent(int type, BlockPos pos, int data) {
    }

    /**
     * An event a player caused: the others hear it, as the game plays it to all but the player.
     */
    public void playEvent(EntityPlayer player, int type, BlockPos pos, int data) {
        this.playEvent(type, pos, data);
    }

    /**
     * Whether the block may be placed at the position: the block there gives way and the block
     * may stand there.
     */
    public boolean mayPlace(Block block, BlockPos pos, boolean ignoreCollision, EnumFacing side, Entity placer, ItemStack stack) {
        // Side, stack and the collision flag are ignored, and no entity is checked; the game's
        // world refuses a spot an entity occupies and asks the new block about side and stack.
        return this.getBlockState(pos).getBlock().isReplaceable(this, pos) && block.canPlaceBlockAt(this, pos);
    }

    public static boolean hasSolidTopSurface(World world, BlockPos pos) {
        // Only opaque cubes count here; the game's world also counts upside-down stairs and slabs,
        // hoppers and full snow layers.
        return world.getBlockState(pos).getBlock().isOpaqueCube();
    }

    /**
     * The entity, or the part of a many-part one, with the id.
     */
    public Entity getEntityById(int id) {
        for (Entity entity : this.loadedEntityList) {
            for (Entity part : entity.getParts() == null ? new Entity[] {entity} : entity.getParts()) {
                if (part.getEntityId() == id) {
                    return part;
                }
            }
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }

    // The save: its handler, the world's saved data (a client world's kept in memory, a saved
    // server world's in its save's data folder), and the chunks read from the save so far (as
    // chunk x << 32 | chunk z).
    public BaseSaveHandler saveHandler;
    private DataStorage mapStorage = new SavedDataStorage();
    private final java.util.Set<Long> providedChunks = new java.util.LinkedHashSet<Long>();

    public DataStorage getMapStorage() {
        return this.mapStorage;
    }

    public void setMapStorage(DataStorage mapStorage) {
        this.mapStorage = mapStorage;
    }

    public void setWorldInfo(WorldInfo info) {
        this.worldInfo = info;
    }

    /**
     * The height of the world in blocks.
     */
    public int getHeight() {
        return 256;
    }

    /**
     * Reads each chunk within the radius (in chunks) around the position from the save, the first
     * time it is needed; where the save has none the chunk stays as it is.
     */
    public void loadChunksAround(BlockPos pos, int radius) {
        if (this.saveHandler == null) {
            return;
        }
        ChunkLoader loader = null;
        for (int x = (pos.getX() >> 4) - radius; x <= (pos.getX() >> 4) + radius; x++) {
            for (int z = (pos.getZ() >> 4) - radius; z <= (pos.getZ() >> 4) + radius; z++) {
                if (this.providedChunks.add((long) x << 32 | (z & 0xFFFFFFFFL))) {
                    loader = loader == null ? this.saveHandler.getChunkLoader(this.provider) : loader;
                    loader.loadChunk(this, x, z);
                }
            }
        }
    }

    /**
     * Writes every chunk read so far to the save; a chunk that cannot be written is reported, and
     * the others are still written.
     */
    public void saveAllChunks() {
        ChunkLoader loader = this.saveHandler.getChunkLoader(this.provider);
        for (long chunk : this.providedChunks) {
            try {
                loader.saveChunk(this, (int) (chunk >> 32), (int) chunk);
            } catch (java.io.IOException e) {
                System.err.println("Couldn't save chunk " + (int) (chunk >> 32) + " " + (int) chunk + ": " + e.getMessage());
            }
        }
    }

    public List<Entity> getEntitiesInAABBExcluding(Entity excluded, AxisAlignedBox box) {
        return this.getEntitiesInAABBExcluding(excluded, box, null);
    }

    /**
     * The share of points spread over the box from which the point can be reached without
     * passing a solid block.
     */
    public float getBlockDensity(Vec3 point, AxisAlignedBox box) {
        int seen = 0;
        int all = 0;
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                for (int k = 0; k <= 2; k++) {
                    // There are always 27 points here; the game's world spaces its points by the
                    // box's size, so a bigger box gets more.
                    double x = box.minX + (box.maxX - box.minX) * i / 2.0D;
                    double y = box.minY + (box.maxY - box.minY) * j / 2.0D;
                    double z = box.minZ + (box.maxZ - box.minZ) * k / 2.0D;
                    all++;
                    if (this.isLineClear(point.xCoord, point.yCoord, point.zCoord, x, y, z)) {
                        seen++;
                    }
                }
            }
        }
        return seen / (float) all;
    }

    private boolean isLineClear(double x0, double y0, double z0, double x1, double y1, double z1) {
        int steps = (int) (Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0) + (z1 - z0) * (z1 - z0)) * 4.0D) + 1;
        BlockPos start = new BlockPos(x0, y0, z0);
        for (int i = 1; i < steps; i++) {
            double f = i / (double) steps;
            BlockPos pos = new BlockPos(x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, z0 + (z1 - z0) * f);
            if (!pos.equals(start) && this.getBlockState(pos).getBlock().getMaterial().isSolid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * As the game's: the explosion is worked out by the first commit's Explosion, which breaks
     * the blocks and hurts and pushes the entities.
     */
    public Explosion newExplosion(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength, flaming, smoking);
        explosion.calculateExplosion();
        explosion.affectWorld(true);
        return explosion;
    }

    public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
    /**
     * Whether a neighbour gives the block power.
     */
    public boolean isBlockPowered(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            IBlockState state = this.getBlockState(pos.offset(facing));
            // Only weak power is read here; the game's world takes a full solid neighbour's strong
            // power instead.
            if (state.getBlock().getWeakPower(this, pos.offset(facing), state, facing) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body is empty here; the game's world makes the comparators beside the block update.
     */
    public void updateComparatorOutputLevel(BlockPos pos, Block block) {
    }

    /**
     * Whether the block at the position gives power toward the side, or, solid, is powered by a
     * neighbour.
     */
    public boolean isSidePowered(BlockPos pos, EnumFacing side) {
        IBlockState state = this.getBlockState(pos);
        return state.getBlock().getWeakPower(this, pos, state, side) > 0 || state.getBlock().isSolid() && this.isBlockPowered(pos);
    }

    /**
     * The stand-in's light is daylight everywhere.
     */
    public int getLight(BlockPos pos) {
        return 15;
    }

    public void markBlockForRenderUpdate(BlockPos from, BlockPos to) {
    }

    public void notifyBlockUpdate(BlockPos from, BlockPos to) {
    }

    public void updateBlock(BlockPos pos, Block block) {
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<T> type, AxisAlignedBox box, com.google.common.base.Predicate filter) {
        List<T> found = this.getEntitiesWithinAABB(type, box);
        // A null filter throws here; the game's world treats null as no filter.
        found.removeIf(entity -> !filter.apply(entity));
        return found;
    }

    /** The stand-in server sends its changed blocks each tick, so nothing is marked. */
    public void markBlockForUpdate(BlockPos pos) {
    }

    /** The stand-in world has no spawn protection: every block may be used. */
    public boolean canMineBlock(EntityPlayer player, BlockPos pos) {
        return true;
    }

    private final Scoreboard scoreboard = new Scoreboard();

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }
}
