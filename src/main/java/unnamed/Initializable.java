/*
 * Declares a single no-argument init hook for implementing classes.
 */
package unnamed;

public interface Initializable {
    void init();
}
