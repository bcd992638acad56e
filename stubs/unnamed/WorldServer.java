// Stand-in for the game's server world: tasks for its thread, its server and the chunks its players watch.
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
}
