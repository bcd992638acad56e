// Stand-in for the class-path scanning library's (org.reflections:reflections) ReflectionsException, under the name the first commit's copy of the library calls.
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
