// Stand-in for the 2D library's default log system (org.newdawn.slick.util.DefaultLogSystem) under the names the library's copy uses.
package unnamed;

import org.newdawn.slick.util.DefaultLogSystem;

public class DefaultLogger implements Logger2 {
    private final DefaultLogSystem system = new DefaultLogSystem();

    public void logError(String message, Throwable throwable) {
        this.system.error(message, throwable);
    }

    public void logException(Throwable throwable) {
        this.system.error(throwable);
    }

    public void logDebug(String message) {
        this.system.debug(message);
    }

    public void logInfo(String message) {
        this.system.info(message);
    }

    public void logWarning(String message, Throwable throwable) {
        this.system.warn(message, throwable);
    }

    /**
     * Trace goes out at info and fatal at error; DefaultLogSystem has neither level.
     */
    public void logTrace(String message) {
        this.system.info(message);
    }

    public void logFatal(String message) {
        this.system.error(message);
    }
}
