// Stand-in for the game's server command (its command interface and base class): name, usage, permission level, and the helpers the commands call (a block's item for /give is registered under the block's name).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {
    private static FormattedLogger adminCommandListener;

    public abstract String getName();

    public String getCommandUsage(ICommandSender sender) {
        return "/" + this.getName();
    }

    /**
     * A command the stand-in server registers but does not have says so.
     */
    public void execute(ICommandSender sender, String[] args) throws CommandException {
        throw new CommandException("commands.generic.standIn", this.getName());
    }

    public int getRequiredPermissionLevel() {
        return 4;
    }

    public boolean canCommandSenderUseCommand(ICommandSender sender) {
        return sender.canUseCommand(this.getRequiredPermissionLevel(), this.getName());
    }

    public List getTabCompletions(ICommandSender sender, String[] args, BlockPos pos) {
        return null;
    }

    public boolean isUsernameIndex(String[] args, int index) {
        return false;
    }

    public static void setAdminCommandListener(FormattedLogger listener) {
        adminCommandListener = listener;
    }

    /**
     * The notice of a command's use, to the listener (the command manager tells the ops).
     */
    public static void notifyOperators(ICommandSender sender, CommandHandler command, String key, Object... args) {
        if (adminCommandListener != null) {
            adminCommandListener.logFormatted(sender, command, 0, key, args);
        }
    }

    /**
     * Looks up the exact name only here; the game's getPlayer also takes a player selector or a
     * UUID.
     */
    public static PlayerData getPlayer(ICommandSender sender, String name) throws CommandException {
        PlayerData player = MinecraftServer.getServer().getPlayerList().getPlayerByUsername(name);
        if (player == null) {
            throw new CommandException("commands.generic.player.notFound");
        }
        return player;
    }

    public static String joinArgs(String[] args, int start) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < args.length; i++) {
            if (i > start) {
                builder.append(' ');
            }
            builder.append(args[i]);
        }
        return builder.toString();
    }

    /**
     * The sender and the selectors flag are ignored in this stub; the game's version fills in
     * player selectors when the flag is set.
     */
    public static ITextComponent getChatComponentFromNthArg(ICommandSender sender, String[] args, int index, boolean selectors) {
        return new TextComponent(joinArgs(args, index));
    }

    public static int parseInt(String text, int min, int max) throws CommandException {
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new CommandException("commands.generic.num.invalid", text);
        }
        if (value < min) {
            throw new CommandException("commands.generic.num.tooSmall", value, min);
        } else if (value > max) {
            throw new CommandException("commands.generic.num.tooBig", value, max);
        }
        return value;
    }

    /**
     * Accepts NaN and Infinity in this stub; the game's parseDouble rejects a value that is not
     * finite.
     */
    public static double parseDouble(String text) throws CommandException {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new CommandException("commands.generic.num.invalid", text);
        }
    }

    /**
     * The item registered under the name, or else the block registered under it as an item that
     * places it (the first commit's BlockItemPlacer), registered under the block's name.
     */
    public static Item getItemByText(ICommandSender sender, String name) throws CommandException {
        Item item = (Item) Item.REGISTRY.getObject(new ResourceLocation(name));
        if (item == null) {
            Block block = (Block) Block.REGISTRY.getObject(new ResourceLocation(name));
            if (block != null && block != Blocks.AIR) {
                item = new BlockItemPlacer(block).setUnlocalizedName(name);
                Item.REGISTRY.putObject(new ResourceLocation(name), item);
            }
        }
        if (item == null) {
            throw new CommandException("commands.give.item.notFound", name);
        }
        return item;
    }

    public static List getListOfStringsMatchingLastWord(String[] args, String... options) {
        List<String> matches = new ArrayList<String>();
        String last = args[args.length - 1];
        for (String option : options) {
            if (option.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(option);
            }
        }
        return matches;
    }
}
