/*
 * An unchecked exception carrying only a message, so callers don't have to declare it.
 */
package unnamed;

public class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
