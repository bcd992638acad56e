/*
 * Handles a class source, optionally under a package name, throwing on load or compile failure.
 */
package unnamed;

public interface CommandHandler2 {
    public void execute(ClassSource classSource) throws LoadException2, CompileException;

    public void execute(ClassSource classSource, String packageName) throws LoadException2, CompileException;
}
