// Stand-in for the game's /tp command: /tp [player] x y z [yaw pitch] moves the player (the sender where none is named) there through its play handler, which tells its client with a position packet.
package unnamed;

public class TeleportCommand extends CommandHandler {
    @Override
    public String getName() {
        return "tp";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(ICommandSender sender) {
        return "commands.tp.usage";
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {
        // Only the coordinate forms pass, where the game's /tp also takes one or two arguments to
        // move to another player or entity.
        int first = args.length == 4 || args.length == 6 ? 1 : 0;
        if (args.length - first != 3 && args.length - first != 5 || first == 0 && !(sender instanceof PlayerData)) {
            throw new TranslationException("commands.tp.usage");
        }
        PlayerData player = first == 1 ? getPlayer(sender, args[0]) : (PlayerData) sender;
        double x = parseDouble(args[first]);
        double y = parseDouble(args[first + 1]);
        double z = parseDouble(args[first + 2]);
        boolean turns = args.length - first == 5;
        float yaw = turns ? (float) parseDouble(args[first + 3]) : player.rotationYaw;
        float pitch = turns ? (float) parseDouble(args[first + 4]) : player.rotationPitch;
        player.connection.setPlayerLocation(x, y, z, yaw, pitch);
        notifyOperators(sender, this, "commands.tp.success.coordinates", player.getName(), x, y, z);
    }
}
