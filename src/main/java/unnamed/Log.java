/*
 * Static facade that forwards every message to one replaceable Logger2 sink. Errors, warnings,
 * info and debug always reach the sink. Verbose and trace messages reach it only while the verbose
 * flag or the force flag is set. Once forcing is on, nothing here turns verbose output off again.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class Log {
	private static boolean verbose = true;
	private static boolean forceVerbose = false;

	private static final String FORCE_VERBOSE_PROPERTY = "org.newdawn.slick.forceVerboseLog";

	private static final String TRUE_VALUE = "true";

	private static Logger2 system = new DefaultLogger();

	private Log() {}

	public static void setSystem(Logger2 logger) {
		system = logger;
	}

	/**
	 * Ignored once forced, so the forced setting always wins.
	 */
	public static void setVerbose(boolean verbose) {
		if (forceVerbose)
			return;
		Log.verbose = verbose;
	}

	/**
	 * Any property value equal to "true", in any letter case, forces verbose mode. If reading the
	 * property fails, the exception is swallowed and both flags stay as they were.
	 */
	public static void applyForceVerboseProperty() {
		try {
			AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
					String value = System.getProperty(
							FORCE_VERBOSE_PROPERTY);
					if (value != null && value.equalsIgnoreCase(TRUE_VALUE)) {
						Log.enableForceVerbose();
					}
					return null;
				}
			});
		} catch (Throwable e) {
		}
	}

	public static void enableForceVerbose() {
		forceVerbose = true;
		verbose = true;
	}

	public static void error(String message, Throwable e) {
		system.logError(message, e);
	}

	public static void error(Throwable e) {
		system.logException(e);
	}

	public static void debug(String message) {
		system.logDebug(message);
	}

	public static void info(String message) {
		system.logInfo(message);
	}

	public static void warn(String message, Throwable e) {
		system.logWarning(message, e);
	}

	public static void verbose(String message) {
		if ((verbose) || (forceVerbose))
			system.logTrace(message);
	}

	public static void trace(String message) {
		if ((verbose) || (forceVerbose))
			system.logTrace(message);
	}
}
