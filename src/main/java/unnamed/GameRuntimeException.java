package unnamed;

/**
 * The unchecked exception of the class-path scan.
 */
public class GameRuntimeException extends RuntimeException {

    public GameRuntimeException(String message) {
        super(message);
    }

    public GameRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
