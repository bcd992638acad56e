/*
 * A chat command at permission level 1 that sends its arguments through the server's player list
 * as an announcement carrying the sender's name.
 */
package unnamed;

import java.util.List;

public class SayCommand extends CommandHandler
{
    @Override
    public String getName()
    {
        return "say";
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 1;
    }

    @Override
    public String getCommandUsage(ICommandSender sender)
    {
        return "commands.say.usage";
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException
    {
        // An empty argument list or an empty first argument throws the usage key instead of
        // sending a blank message.
        if (args.length > 0 && args[0].length() > 0)
        {
            ITextComponent message = CommandHandler.getChatComponentFromNthArg(sender, args, 0, true);
            MinecraftServer.getServer().getPlayerList().sendChatMsg(new TextComponentTranslation("chat.type.announcement", sender.getName(), message));
        }
        else
        {
            throw new TranslationException("commands.say.usage");
        }
    }

    @Override
    public List getTabCompletions(ICommandSender sender, String[] args, BlockPos pos)
    {
        // Any argument position completes from the online player names that match the last word,
        // and no arguments gives null.
        return args.length >= 1 ? CommandHandler.getListOfStringsMatchingLastWord(args, MinecraftServer.getServer().getOnlinePlayerNames()) : null;
    }
}
