// Stand-in for the integrated server's part in a block's window: a right click on a chest, furnace, ender chest, crafting table or enchanting table (the block placement packet, through PlayerInteractionManager to the block's onBlockActivated) opens the window, showing the server's own inventory (the block entity, or the player's ender chest); the stand-in's open-window packet carries that inventory itself, which the wire cannot, so it goes to the client's handler directly.
package unnamed;

public class ServerWindows {
    private static int lastWindowId;

    /**
     * The window of the block at the position, as the block's onBlockActivated on the server asks.
     */
    public static void open(EntityPlayer player, BlockPos position) {
        World world = player.world;
        if (Minecraft2.player == null) {
            return;
        }
        Block block = world.getBlockState(position).getBlock();
        TileEntity tileEntity = world.getTileEntity(position);
        int windowId = lastWindowId % 100 + 1;
        WindowPacket window = null;
        if ((block == Blocks.CHEST || block == Blocks.FURNACE) && tileEntity instanceof ContainerInventory) {
            window = new WindowPacket(windowId, (ContainerInventory) tileEntity);
        } else if (block == Blocks.ENDER_CHEST && tileEntity instanceof PlayerHeadModel) {
            EnderChestInventory enderChest = player.getInventoryEnderChest();
            enderChest.setChestTileEntity((PlayerHeadModel) tileEntity);
            window = new WindowPacket(windowId, enderChest);
        } else if (block == Blocks.CRAFTING_TABLE) {
            window = new WindowPacket(windowId, new LocalBlockIntercommunication("minecraft:crafting_table", "Crafting"));
        } else if (block == Blocks.ENCHANTING_TABLE) {
            window = new WindowPacket(windowId, new LocalBlockIntercommunication("minecraft:enchanting_table", "Enchant"));
        }
        if (window != null) {
            lastWindowId = windowId;
            Minecraft2.player.connection.receivePacket(window);
        }
    }
}
