// Stand-in for the game's server world: flat or generated, tasks for its thread, its server and the chunks its players watch.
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
}
