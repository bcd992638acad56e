/*
 * Defines ScriptError as an Error subclass with no members of its own.
 */
package unnamed;

public class ScriptError extends Error {
}
