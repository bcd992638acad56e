/*
 * Receives a format string with arguments, plus sender, command handler and count.
 */
package unnamed;

public interface FormattedLogger {
    void logFormatted(ICommandSender sender, CommandHandler command_handler, int uses, String format, Object... args);
}
