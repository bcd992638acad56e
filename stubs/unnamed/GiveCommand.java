// Stand-in for the game's /give command: /give <item> [count] [data] puts the item (with the game's data value: a potion's kind, a spawn egg's mob) (a block's name gives its block) into the sender's inventory, as the game's does for a player.
package unnamed;

public class GiveCommand extends CommandHandler {
    @Override
    public String getName() {
        return "give";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(ICommandSender sender) {
        return "commands.give.usage";
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {
        // In this stub the item comes first and goes to the sender, unlike the game's /give, whose
        // first argument names the player who receives it.
        if (args.length < 1 || !(sender instanceof PlayerData)) {
            throw new TranslationException("commands.give.usage");
        }
        PlayerData player = (PlayerData) sender;
        Item item = getItemByText(sender, args[0]);
        int count = args.length >= 2 ? parseInt(args[1], 1, 64) : 1;
        int data = args.length >= 3 ? parseInt(args[2], 0, 32767) : 0;
        ItemStack stack = new ItemStack(item, count, data);
        boolean added = player.inventory.addItemStackToInventory(stack);
        player.inventoryContainer.detectAndSendChanges();
        if (!added || stack.stackSize > 0) {
            // What the inventory cannot take is dropped at the player's feet.
            player.dropItem(stack, false);
        }
        notifyOperators(sender, this, "commands.give.success", args[0], count, player.getName());
    }
}
