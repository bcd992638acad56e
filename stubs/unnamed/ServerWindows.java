// Stand-in for the integrated server's part in a block's window, until the stand-in has a server: a right click on a chest, furnace, ender chest, crafting table or enchanting table (the block placement packet) is answered with the open-window packet the server sends; the window shows the world's own inventory (the block entity, or the player's ender chest).
package unnamed;

public class ServerWindows {
    private static int lastWindowId;

    public static void onBlockPlacement(NetHandlerPlayClient connection, BlockItemPacket packet) {
        EntityPlayer player = Minecraft2.player;
        World world = Minecraft2.world;
        if (player == null || world == null || player.isSneaking() && player.getHeldItem() != null) {
            return;
        }
        Block block = world.getBlockState(packet.getPosition()).getBlock();
        TileEntity tileEntity = world.getTileEntity(packet.getPosition());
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
            connection.receivePacket(window);
        }
    }
}
