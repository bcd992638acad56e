/*
 * Exposes a name, an active flag and a text component resource.
 */
package unnamed;

public interface Configurable {
	String getName();
	
	boolean isActive();
	ITextComponent getResource();
}
