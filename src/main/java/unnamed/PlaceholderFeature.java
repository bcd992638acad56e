/*
 * Adds nothing to ServerCommandManager and inherits all of its behaviour.
 */
package unnamed;

public class PlaceholderFeature extends ServerCommandManager {
}
