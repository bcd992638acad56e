package unnamed;

/**
 * A listener registered on the event bus; it gets the events of its type argument.
 */
public interface EventListener<T> {
    void onEvent(T event);
}
