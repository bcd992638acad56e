// Stand-in for the integrated server's part in a block's window: a right click on a chest, furnace, dispenser, ender chest, crafting table or enchanting table (the block placement packet, through PlayerInteractionManager to the block's onBlockActivated) opens the server's own container for it on the server's inventory (the block entity, or the player's ender chest); the client is sent the open-window packet (id, type, title, slot count) and, the player listening to the container, its stacks and properties.
package unnamed;

public class ServerWindows {
    private static int lastWindowId;

    /**
     * The window of the block at the position, as the block's onBlockActivated on the server asks.
     */
    public static void open(EntityPlayer player, BlockPos position) {
        World world = player.world;
        if (!(player instanceof PlayerData) || ((PlayerData) player).connection == null) {
            return;
        }
        Block block = world.getBlockState(position).getBlock();
        TileEntity tileEntity = world.getTileEntity(position);
        ContainerInventory inventory = null;
        Container2 container = null;
        String type = "minecraft:container";
        // Only the clicked chest's own inventory opens here; the game joins a neighbouring chest
        // into one large inventory.
        if (block == Blocks.CHEST && tileEntity instanceof ContainerInventory) {
            inventory = (ContainerInventory) tileEntity;
            container = new ChestContainer(player.inventory, inventory, player);
            type = "minecraft:chest";
        } else if (block == Blocks.FURNACE && tileEntity instanceof FurnaceTileEntity) {
            inventory = (ContainerInventory) tileEntity;
            container = new FurnaceContainer(player.inventory, inventory);
            type = "minecraft:furnace";
        } else if (block == Blocks.ENDER_CHEST && tileEntity instanceof PlayerHeadModel) {
            EnderChestInventory enderChest = player.getInventoryEnderChest();
            enderChest.setChestTileEntity((PlayerHeadModel) tileEntity);
            inventory = enderChest;
            container = new ChestContainer(player.inventory, enderChest, player);
        } else if (block == Blocks.DISPENSER && tileEntity instanceof TileEntityDispenser) {
            inventory = (ContainerInventory) tileEntity;
            container = new DispenserContainer(player.inventory, inventory);
            type = "minecraft:dispenser";
        } else if (block == Blocks.CRAFTING_TABLE) {
            container = new CraftingContainer(player.inventory, world, position);
            type = "minecraft:crafting_table";
        } else if (block == Blocks.ENCHANTING_TABLE) {
            container = new EnchantmentTableContainer(player.inventory, world, position);
            type = "minecraft:enchanting_table";
        }
        if (container != null) {
            lastWindowId = lastWindowId % 100 + 1;
            if (player.openContainer != player.inventoryContainer) {
                player.openContainer.onContainerClosed(player);
            }
            container.windowId = lastWindowId;
            player.openContainer = container;
            String title = inventory != null ? inventory.getName() : block == Blocks.CRAFTING_TABLE ? "Crafting" : "Enchant";
            ((PlayerData) player).connection.sendPacket(new WindowPacket(lastWindowId, type, title, inventory != null ? inventory.getSize() : 0));
            container.addListener((PlayerData) player);
        }
    }
}
