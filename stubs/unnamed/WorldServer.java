// Stand-in for the game's server world: tasks for its thread.
package unnamed;

public class WorldServer extends World {
    /**
     * The stand-in runs the task at once.
     */
    public void addScheduledTask(Runnable task) {
        task.run();
    }
}
