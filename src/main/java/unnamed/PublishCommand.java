package unnamed;

public class PublishCommand extends CommandBase
{
	@Override
	public String getName ()
	{
		return "publish";
	}

	@Override
	public String getCommandUsage (CommandSender sender)
	{
		return "commands.publish.usage";
	}

	/**
	 * Callback for when the command is executed
	 */
	@Override
	public void execute (CommandSender sender, String[] args) throws CommandException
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
