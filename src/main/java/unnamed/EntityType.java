package unnamed;

/**
 * The phase of an event: before or after the action.
 */
public enum EntityType {
    PRE,
    POST
}
