/*
 * Declares a single no-argument update method for implementers.
 */
package unnamed;

public interface Updatable
{
    void update();
}
