/*
 * Implements a "seed" command that replies with the world seed as a translated message.
 */
package unnamed;

public class SeedCommand extends CommandHandler {
    @Override
    public boolean canCommandSenderUseCommand(ICommandSender sender) {
        // On a single-player server anyone may use it; elsewhere the parent check applies, with
        // the required permission level of 2.
        return !MinecraftServer.getServer().isSinglePlayer() && !super.canCommandSenderUseCommand(sender) ? false : true;
    }

    @Override
    public String getName() {
        return "seed";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(ICommandSender sender) {
        return "commands.seed.usage";
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {
        // A player gets the seed of its own world; any other sender gets world 0 from the server.
        World world = sender instanceof EntityPlayer ? ((EntityPlayer) sender).world : MinecraftServer.getServer().getWorld(0);
        sender.sendMessage(new TextComponentTranslation("commands.seed.success",
                new Object[]{Long.valueOf(world.getSeed())}));
    }
}
