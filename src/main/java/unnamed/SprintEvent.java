/*
 * An event with no fields of its own, cancellable through its superclass.
 */
package unnamed;

public class SprintEvent extends CancellableEvent {
}
