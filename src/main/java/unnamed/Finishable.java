/*
 * Lets callers poll whether an object's work has completed yet.
 */
package unnamed;

public interface Finishable {

	boolean isFinished();

}
