package unnamed;

/**
 * Told when a selection box selects another option.
 */
public interface SelectionListener<T> {
    void onSelect(T object);
}
