// Stand-in for the game's server world: a world of a dimension, with tasks for its thread, its server and the chunks its players watch.
package unnamed;

public class WorldServer extends World {
    /**
     * The stand-in runs the task at once.
     */
    public void addScheduledTask(Runnable task) {
        task.run();
    }

    public WorldServer() {
    }

    public WorldServer(long seed, WorldProvider provider) {
        super(seed, provider);
    }

    public MinecraftServer server;
    private final PlayerManager playerManager = new PlayerManager();

    public PlayerManager getPlayerManager() {
        return this.playerManager;
    }
}
