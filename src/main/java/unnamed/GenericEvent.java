/*
 * Cancellable event that adds no data of its own beyond its superclass.
 */
package unnamed;

public class GenericEvent extends CancellableEvent
{
}
