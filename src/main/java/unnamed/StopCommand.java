/*
 * Server command "stop". It shuts the server down and tells operators first if any worlds are
 * loaded.
 */
package unnamed;

public class StopCommand extends CommandHandler {
	@Override
	public String getName() {
		return "stop";
	}

	/**
	 * Returns the command usage
	 */
	@Override
	public String getCommandUsage(ICommandSender sender) {
		return "commands.stop.usage";
	}

	/**
	 * Processes the command
	 */
	@Override
	public void execute(ICommandSender sender, String[] args) throws CommandException {
		// The notice needs loaded worlds, but stopServer runs in either case.
		if (MinecraftServer.getServer().worlds != null) {
			notifyOperators(sender, this, "commands.stop.start");
		}

		MinecraftServer.getServer().stopServer();
	}
}
