/*
 * A logging contract with one method per level; error and warning also take a throwable, and
 * logException takes only the throwable.
 */
package unnamed;

public interface Logger2 {
    void logError(String message, Throwable throwable);

    void logException(Throwable throwable);

    void logDebug(String message);

    void logInfo(String message);

    void logWarning(String message, Throwable throwable);

    void logTrace(String message);

    void logFatal(String message);
}
