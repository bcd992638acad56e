/*
 * Generic in the object type, so one callback interface serves widgets of any class.
 */
package unnamed;

/**
 * Told of a click on a widget, with the mouse button.
 */
public interface ValueCallback<T> {
    void accept(T object, int button);
}
