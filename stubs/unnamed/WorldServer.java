// Stand-in for the game's server world: flat or generated, tasks for its thread, its server and the chunks its players watch (random block ticks run only there); its block changes go to the players each tick, a chunk's to a packet (not those of the chunks it makes or reads from the save, which a generated world sends whole), its explosions to the players near them, and the entities it spawns (and those it holds when its server starts) are tracked.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        // The game runs it here only on the server thread and queues it otherwise.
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
        return this.server != null && this.server.getPlayers().stream().anyMatch(player -> player.world == this && this.playerManager.isPlayerWatchingChunk(player, chunk.chunkX, chunk.chunkZ));
    }

    @Override
    public void addEntity(Entity entity) {
        super.addEntity(entity);
        this.trackEntity(entity);
    }

    /**
     * As the game's server world does, a mob, a minecart or an ender crystal that comes into it (or
     * is in it when the server starts) is tracked for the players.
     */
    public void trackEntity(Entity entity) {
        // The game tracks every entity, and ender crystals with other values (256,
        // Integer.MAX_VALUE, false).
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

    private final Set<BlockPos> changedBlocks = new LinkedHashSet<BlockPos>();

    @Override
    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) {
        boolean changed = super.setBlockState(pos, state, flags);
        // Recorded even when nothing changed or the flags lack bit 2, while the game sends only
        // the blocks it marks for update.
        this.changedBlocks.add(pos);
        return changed;
    }

    /**
     * The blocks of the chunks read from the save, or made and populated (at the start, before its
     * server exists, and as its players move), are no change where the world is generated: its
     * players are sent those chunks whole (the flat world sends none, so there they are).
     */
    @Override
    public void loadChunksAround(BlockPos pos, int radius) {
        this.withoutChanges(() -> super.loadChunksAround(pos, radius));
    }

    @Override
    public void provideChunksAround(double x, double z, int radius) {
        this.withoutChanges(() -> super.provideChunksAround(x, z, radius));
    }

    private void withoutChanges(Runnable chunksAround) {
        Set<BlockPos> changed = new HashSet<BlockPos>(this.changedBlocks);
        chunksAround.run();
        if (this.chunkGenerator != null) {
            this.changedBlocks.retainAll(changed);
        }
    }

    /**
     * The world's tick, then the blocks changed since the last one to every player, a chunk's to a
     * packet, as the game sends them.
     */
    @Override
    public void tick() {
        super.tick();
        if (this.server != null) {
            Map<Long, List<BlockPos>> byChunk = new LinkedHashMap<Long, List<BlockPos>>();
            for (BlockPos pos : this.changedBlocks) {
                byChunk.computeIfAbsent(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4), chunk -> new ArrayList<BlockPos>()).add(pos);
            }
            for (List<BlockPos> changed : byChunk.values()) {
                MultiBlockChangePacket packet = new MultiBlockChangePacket(this, changed);
                // Sent to every player, watching or not, while the game sends a chunk's changes
                // only to its watchers, a single block as one block change and 64 or more as the
                // whole chunk.
                for (PlayerData player : this.server.getPlayers()) {
                    player.connection.sendPacket(packet);
                }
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
