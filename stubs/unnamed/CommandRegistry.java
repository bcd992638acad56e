// Stand-in for the game's command handler, the base of the server's command manager: commands by name, and a chat line run as one (a player selector in a player argument runs it once for each player it names; errors come back in red).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandRegistry {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<String, CommandHandler> commands = new LinkedHashMap<String, CommandHandler>();

    public CommandHandler registerCommand(CommandHandler command) {
        this.commands.put(command.getName(), command);
        return command;
    }

    public Map<String, CommandHandler> getCommands() {
        return this.commands;
    }

    /**
     * Runs the line (its leading "/" optional); returns how many times the command ran.
     */
    public int executeCommand(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        String[] words = line.split(" ");
        String name = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        CommandHandler command = this.commands.get(name);
        if (command == null) {
            sender.sendMessage(error("commands.generic.notFound"));
            return 0;
        }
        if (!command.canCommandSenderUseCommand(sender)) {
            sender.sendMessage(error("commands.generic.permission"));
            return 0;
        }
        List<String[]> runs = new ArrayList<String[]>();
        runs.add(args);
        for (int i = 0; i < args.length; i++) {
            if (command.isUsernameIndex(args, i) && args[i].startsWith("@")) {
                runs.clear();
                for (String player : this.matchPlayers(sender, args[i])) {
                    String[] copy = args.clone();
                    copy[i] = player;
                    runs.add(copy);
                }
                if (runs.isEmpty()) {
                    sender.sendMessage(error("commands.generic.selector.notFound", args[i]));
                    return 0;
                }
                break;
            }
        }
        int done = 0;
        for (String[] run : runs) {
            try {
                command.execute(sender, run);
                done++;
            } catch (TranslationException e) {
                sender.sendMessage(error("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.getErrorObjects())));
            } catch (CommandException e) {
                sender.sendMessage(error(e.getMessage(), e.getErrorObjects()));
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't process command: '{}'", line, e);
                sender.sendMessage(error("commands.generic.exception"));
            }
        }
        return done;
    }

    /**
     * The names a selector stands for: @a every player, @p (and @s, @r) the sending player, or
     * the first player when the sender is none.
     */
    private List<String> matchPlayers(ICommandSender sender, String selector) {
        List<String> names = new ArrayList<String>();
        List<PlayerData> players = MinecraftServer.getServer().getPlayerList().players;
        // Selector arguments such as [r=5] are ignored here, @r is not random, and any other
        // selector, @e too, names just one player; in the game @p picks the player nearest the
        // sender.
        if (selector.startsWith("@a")) {
            for (PlayerData player : players) {
                names.add(player.getName());
            }
        } else if (sender instanceof PlayerData) {
            names.add(sender.getName());
        } else if (!players.isEmpty()) {
            names.add(players.get(0).getName());
        }
        return names;
    }

    private static ITextComponent error(String key, Object... args) {
        ITextComponent message = new TextComponentTranslation(key, args);
        message.getStyle().setColor(ChatColor.RED);
        return message;
    }
}
