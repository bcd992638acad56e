/*
 * An event type that adds nothing to CancellableEvent and inherits all its behaviour.
 */
package unnamed;

public class MinecartSpawnerSubtype extends CancellableEvent
{
	
}
