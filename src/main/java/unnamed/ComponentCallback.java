package unnamed;

/**
 * Told of a widget's update.
 */
public interface ComponentCallback<T> {
    void accept(T object);
}
