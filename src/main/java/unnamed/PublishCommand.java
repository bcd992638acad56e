package unnamed;

public class PublishCommand extends CommandHandler
{
	@Override
	public String getName ()
	{
		return "publish";
	}

	@Override
	public String getCommandUsage (ICommandSender sender)
	{
		return "commands.publish.usage";
	}

	/**
	 * Callback for when the command is executed
	 */
	@Override
	public void execute (ICommandSender sender, String[] args) throws CommandException
	{
		// A null result means sharing failed. A non-null result is inserted into the started
		// message.
		String result = MinecraftServer.getServer ().shareToLAN (WorldSettings.GameType.SURVIVAL, false);

		if (result != null)
		{
			notifyOperators (sender, this, "commands.publish.started", new Object[]
			{ result });
		}
		else
		{
			notifyOperators (sender, this, "commands.publish.failed");
		}
	}
}
