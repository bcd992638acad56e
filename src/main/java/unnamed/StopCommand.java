package unnamed;

public class StopCommand extends CommandBase {
	@Override
	public String getCommandName() {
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
	public void processCommand(ICommandSender sender, String[] args) throws CommandException {
		if (MinecraftServer.getServer().worldServers != null) {
			notifyOperators(sender, this, "commands.stop.start");
		}

		MinecraftServer.getServer().stopServer();
	}
}
