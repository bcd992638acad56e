// Stand-in for the game's server world: flat or generated, tasks for its thread, its server, the chunks its players watch, and a changed block sent to them.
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
     * A changed block is sent to the server's players that watch its chunk (BlockChangePacket), as
     * the game's chunk watcher sends it; not while chunks are made and populated (they are sent
     * whole).
     */
    @Override
    public boolean setBlockState(BlockPos pos, IBlockState state) {
        boolean changed = this.getBlockState(pos) != state & super.setBlockState(pos, state);
        if (changed && this.server != null && !this.providingChunks) {
            for (PlayerData player : this.server.getPlayers()) {
                if (this.getPlayerManager().isPlayerWatchingChunk(player, pos.getX() >> 4, pos.getZ() >> 4)) {
                    player.connection.sendPacket(new BlockChangePacket(this, pos));
                }
            }
        }
        return changed;
    }

    private boolean providingChunks;

    @Override
    public void provideChunksAround(double x, double z, int radius) {
        this.providingChunks = true;
        try {
            super.provideChunksAround(x, z, radius);
        } finally {
            this.providingChunks = false;
        }
    }
}
