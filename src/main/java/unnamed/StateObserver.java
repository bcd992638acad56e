/*
 * Declares adding and removing Observer listeners plus an emptiness check.
 */
package unnamed;

public interface StateObserver
{
    void addListener(Observer listener);
    void removeListener(Observer listener);
    boolean isEmpty();
}
