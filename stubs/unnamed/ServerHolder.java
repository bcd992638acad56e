// Stand-in for the game's file-writing thread: the stand-in writes at once, so there is nothing to wait for.
package unnamed;

public class ServerHolder {
    private static final ServerHolder INSTANCE = new ServerHolder();

    public static ServerHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Waits until every queued write is done.
     */
    public void saveAll() throws InterruptedException {
    }
}
