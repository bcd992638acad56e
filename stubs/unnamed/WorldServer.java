// Stand-in for the game's server world: not remote, and tasks for its thread.
package unnamed;

public class WorldServer extends World {
    public WorldServer() {
        this.isRemote = false;
    }

    /**
     * The stand-in runs the task at once.
     */
    public void addScheduledTask(Runnable task) {
        task.run();
    }
}
