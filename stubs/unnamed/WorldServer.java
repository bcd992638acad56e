// Stand-in for the game's server world: tasks for its thread, its server, the chunks its players watch, and a changed block sent to them.
package unnamed;

public class WorldServer extends World {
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
     * A changed block is sent to the server's players (BlockChangePacket), as the game's chunk
     * watcher sends it.
     */
    @Override
    public boolean setBlockState(BlockPos pos, IBlockState state) {
        boolean changed = super.setBlockState(pos, state);
        if (changed && this.server != null) {
            for (PlayerData player : this.server.getPlayers()) {
                player.connection.sendPacket(new BlockChangePacket(this, pos));
            }
        }
        return changed;
    }
}
