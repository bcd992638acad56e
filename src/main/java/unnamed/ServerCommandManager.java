/*
 * Registers a fixed set of commands when constructed, plus extra ones depending on whether the
 * server is dedicated. It then hands itself to CommandHandler as the admin command listener.
 * `logFormatted` spreads one command's message to three audiences: other operators as a gray
 * italic admin notice, the server console, and the sender as a plain reply. Each audience has its
 * own switch.
 */
package unnamed;

import java.util.Iterator;

public class ServerCommandManager extends CommandRegistry implements FormattedLogger
{
    public ServerCommandManager()
    {
        this.registerCommand(new TimeCommand());
        this.registerCommand(new GameModeCommand());
        this.registerCommand(new DifficultyCommand());
        this.registerCommand(new DefaultGameModeCommand());
        this.registerCommand(new KillCommand());
        this.registerCommand(new ToggleDownfallCommand());
        this.registerCommand(new WeatherCommand());
        this.registerCommand(new XpCommand());
        this.registerCommand(new TeleportCommand());
        this.registerCommand(new GiveCommand());
        this.registerCommand(new GameSettings());
        this.registerCommand(new StatsCommand());
        this.registerCommand(new EffectCommand());
        this.registerCommand(new EnchantCommand());
        this.registerCommand(new ParticleCommand());
        this.registerCommand(new EmoteCommand());
        this.registerCommand(new SeedCommand());
        this.registerCommand(new HelpCommand());
        this.registerCommand(new DebugCommand());
        this.registerCommand(new MessageCommand());
        this.registerCommand(new SayCommand());
        this.registerCommand(new SpawnPointCommand());
        this.registerCommand(new SetWorldSpawnCommand());
        this.registerCommand(new GameRuleCommand());
        this.registerCommand(new ClearCommand());
        this.registerCommand(new TestForCommand());
        this.registerCommand(new SpreadPlayersCommand());
        this.registerCommand(new PlaySoundCommand());
        this.registerCommand(new ScoreboardCommand());
        this.registerCommand(new ExecuteCommand());
        this.registerCommand(new TriggerCommand());
        this.registerCommand(new AchievementCommand());
        this.registerCommand(new SummonCommand());
        this.registerCommand(new SetBlockCommand());
        this.registerCommand(new FillCommand());
        this.registerCommand(new CloneCommand());
        this.registerCommand(new CompareCommand());
        this.registerCommand(new BlockDataCommand());
        this.registerCommand(new TestForBlockCommand());
        this.registerCommand(new TellrawCommand());
        this.registerCommand(new WorldBorderCommand());
        this.registerCommand(new TitleCommand());
        this.registerCommand(new EntityDataCommand());

        // A dedicated server gets the operator, save, ban, whitelist and player-list commands; any
        // other server gets only the publish command instead.
        if (MinecraftServer.getServer().isDedicatedServer())
        {
            this.registerCommand(new OpCommand());
            this.registerCommand(new DeopCommand());
            this.registerCommand(new StopCommand());
            this.registerCommand(new SaveAllCommand());
            this.registerCommand(new SaveOffCommand());
            this.registerCommand(new SaveOnCommand());
            this.registerCommand(new BanIpCommand());
            this.registerCommand(new PardonIpCommand());
            this.registerCommand(new BanCommand());
            this.registerCommand(new BanListCommand());
            this.registerCommand(new PardonCommand());
            this.registerCommand(new KickCommand());
            this.registerCommand(new ListPlayersCommand());
            this.registerCommand(new WhitelistCommand());
            this.registerCommand(new IdleTimeoutCommand());
        }
        else
        {
            this.registerCommand(new PublishCommand());
        }

        // This comes after every registration, so the listener is set on a manager that already
        // holds its full command set.
        CommandHandler.setAdminCommandListener(this);
    }

    @Override
    public void logFormatted(ICommandSender sender, CommandHandler command, int flags, String message, Object... params)
    {
        // Senders that turn off feedback send no admin notice to operators, though the console and
        // direct-reply steps below still apply.
        boolean showAdmin = true;
        MinecraftServer server = MinecraftServer.getServer();

        if (!sender.shouldSendFeedback())
        {
            showAdmin = false;
        }

        // The outer "chat.type.admin" translation wraps the sender's name and the translated
        // message; this one styled component is reused for every operator and for the console.
        TextComponentTranslation component = new TextComponentTranslation("chat.type.admin", sender.getName(), new TextComponentTranslation(message, params));
        component.getStyle().setColor(ChatColor.GRAY);
        component.getStyle().setItalic(true);

        if (showAdmin)
        {
            Iterator iterator = server.getPlayerList().players.iterator();

            while (iterator.hasNext())
            {
                EntityPlayer player = (EntityPlayer)iterator.next();

                // Each operator other than the sender gets the notice, but only if the sender may
                // use the command; that check doesn't depend on the player, so it gives the same
                // answer for every operator.
                if (player != sender && server.getPlayerList().isOp(player.getGameProfile()) && command.canCommandSenderUseCommand(sender))
                {
                    player.sendMessage(component);
                }
            }
        }

        // A console copy is sent only when the sender isn't the server itself and the
        // `logAdminCommands` rule of the first world is on.
        if (sender != server && server.worlds[0].getGameRules().getBoolean("logAdminCommands"))
        {
            server.sendMessage(component);
        }

        // A command block's own feedback setting replaces this game rule for its output.
        boolean showCommand = server.worlds[0].getGameRules().getBoolean("sendCommandFeedback");

        if (sender instanceof CommandBlockLogic)
        {
            showCommand = ((CommandBlockLogic)sender).isSendingFeedback();
        }

        // Bit 0 of `flags` suppresses the direct reply: flags 1 or 3 send nothing, 0 or 2 send it.
        // The reply is a fresh component without the gray italic style.
        if ((flags & 1) != 1 && showCommand)
        {
            sender.sendMessage(new TextComponentTranslation(message, params));
        }
    }
}
