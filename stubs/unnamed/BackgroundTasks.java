// Stand-in for the game's background worker.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundTasks {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
