/*
 * Sends a JSON text message to one player. The first argument names the player, and all later
 * arguments are joined into JSON, parsed, processed for the sender and delivered.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class TellrawCommand extends CommandHandler
{

	@Override
	public String getName()
	{
		return "tellraw";
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return "commands.tellraw.usage";
	}

	@Override
	public void execute(ICommandSender sender, String[] args) throws CommandException
	{
		// With fewer than two arguments there is no JSON, so the usage error is thrown.
		if (args.length < 2)
		{
			throw new TranslationException("commands.tellraw.usage");
		}
		else
		{
			PlayerData entityplayer = getPlayer(sender, args[0]);
			String s = joinArgs(args, 1);

			try
			{
				ITextComponent ichatbasecomponent = ITextComponent.Serializer.fromJson(s);
				entityplayer.sendMessage(ComponentProcessor.process(sender, ichatbasecomponent, entityplayer));
			} catch (JsonParseException jsonparseexception)
			{
				Throwable throwable = ExceptionUtils.getRootCause(jsonparseexception);
				// A parse failure reports the root cause's message, or an empty string when there
				// is no root cause.
				throw new CommandSyntaxException("commands.tellraw.jsonException", new Object[] {throwable == null ? "" : throwable.getMessage()});
			}
		}
	}

	@Override
	public List getTabCompletions(ICommandSender sender, String[] args, BlockPos pos)
	{
		// Only the first argument completes, against online player names; later arguments get
		// null.
		return args.length == 1 ? getListOfStringsMatchingLastWord(args, MinecraftServer.getServer().getOnlinePlayerNames()) : null;
	}

	@Override
	public boolean isUsernameIndex(String[] args, int index)
	{
		if (index == 0)
		{
			return true;
		}
		return false;
	}

}
