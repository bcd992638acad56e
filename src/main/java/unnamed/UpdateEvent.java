/*
 * Carries no data; handlers can only cancel it, through its superclass.
 */
package unnamed;

public class UpdateEvent extends CancellableEvent {
}
