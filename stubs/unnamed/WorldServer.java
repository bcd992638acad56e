// Stand-in for the game's server world: flat or generated, tasks for its thread, its server and the chunks its players watch (random block ticks run only there); its block changes go to the players each tick, a chunk's to a packet (the whole chunk where many changed), its explosions to the players near them, and the entities it spawns are tracked.
package unnamed;

public class WorldServer extends World {
    /**
     * The flat world.
     */
    public WorldServer() {
    }

    /**
     * A generated world (see World).
     */
    public WorldServer(long seed, WorldProvider provider, WorldInfo info) {
        super(seed, provider, info);
    }

    /**
     * The stand-in runs the task at once.
     */
    public void addScheduledTask(Runnable task) {
        task.run();
    }

    public MinecraftServer server;
    private final PlayerManager playerManager = new PlayerManager();

    public PlayerManager getPlayerManager() {
        return this.playerManager;
    }

    /**
     * As the game's server world does, random block ticks run only in the chunks a player watches
     * (within the view distance the server sends).
     */
    @Override
    protected boolean isNearPlayer(Chunk2 chunk) {
        return this.server != null && this.server.getPlayers().stream().anyMatch(player -> player.world == this && this.playerManager.isPlayerWatchingChunk(player, chunk.id, chunk.count));
    }

    /**
     * As the game's server world does, a mob, a minecart or an ender crystal that comes into it is
     * tracked for the players.
     */
    @Override
    public void addEntity(Entity entity) {
        super.addEntity(entity);
        if (this.server != null && (entity instanceof MobMarker || entity instanceof EntityMinecart || entity instanceof EnderCrystal)) {
            this.server.trackEntity(entity, 80, 3, true);
        }
    }

    /**
     * As the game's server world does, each player within 64 blocks hears of an explosion, with
     * the push it gives that player.
     */
    @Override
    public Explosion newExplosion(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
        Explosion explosion = super.newExplosion(exploder, x, y, z, strength, flaming, smoking);
        if (this.server != null) {
            for (PlayerData player : this.server.getPlayers()) {
                if (player.world == this && player.getDistanceSq(x, y, z) < 4096.0D) {
                    player.connection.sendPacket(new ExplosionPacket(x, y, z, strength, explosion.getAffectedBlockPositions(), (Vec3) explosion.getPlayerKnockbackMap().get(player)));
                }
            }
        }
        return explosion;
    }

    private final java.util.Set<BlockPos> changedBlocks = new java.util.LinkedHashSet<BlockPos>();

    @Override
    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) {
        boolean changed = super.setBlockState(pos, state, flags);
        this.changedBlocks.add(pos);
        return changed;
    }

    /**
     * The world's tick, then the blocks changed since the last one (those of the chunks read from
     * the save too) to every player, a chunk's to a packet, as the game sends them: the whole
     * chunk where 64 or more of its blocks changed.
     */
    @Override
    public void tick() {
        super.tick();
        java.util.Map<Long, java.util.List<BlockPos>> byChunk = new java.util.LinkedHashMap<Long, java.util.List<BlockPos>>();
        for (BlockPos pos : this.changedBlocks) {
            byChunk.computeIfAbsent(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4), chunk -> new java.util.ArrayList<BlockPos>()).add(pos);
        }
        for (java.util.List<BlockPos> changed : this.server == null ? java.util.Collections.<java.util.List<BlockPos>>emptyList() : byChunk.values()) {
            int chunkX = changed.get(0).getX() >> 4;
            int chunkZ = changed.get(0).getZ() >> 4;
            Packet packet = changed.size() >= 64 ? new ChunkDataPacket(java.util.Collections.singletonList(new Chunk2(this, chunkX, chunkZ))) : new MultiBlockChangePacket(this, changed);
            for (PlayerData player : this.server.getPlayers()) {
                player.connection.sendPacket(packet);
            }
        }
        this.changedBlocks.clear();
    }

    @Override
    public boolean spawnEntity(Entity entity) {
        if (this.server == null) {
            return super.spawnEntity(entity);
        }
        // In the chunk it stands in, which the tracker asks whether a player watches.
        entity.chunkCoordX = MathHelper.floor(entity.posX) >> 4;
        entity.chunkCoordZ = MathHelper.floor(entity.posZ) >> 4;
        this.server.addEntity(entity, 64, 20, true);
        return true;
    }
}
