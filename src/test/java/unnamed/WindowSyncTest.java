/*
 * Checks that a block's container window stays in step between client and server. rightClick
 * stands the player in front of the block at x 2 (the chest) or x 4 (the furnace) in row z 6,
 * pitched down at it, and returns the screen the client opened. Clicks go through that screen, the
 * server applies them to its own container, and each test reads both sides after a tick. reset
 * runs before every test: it clears the screen, both pointers and the server inventory, then ticks
 * so the client sees the cleared state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import org.lwjgl.input.Keyboard;

// A block's window on both sides: the server opens its own container, the client builds its own
// on a copy, clicks are applied by the server, and what the server has comes back over the wire.
public class WindowSyncTest {
    @BeforeClass
    public static void openWindow() throws Exception {
        // An assumption failing here skips the whole class where no window can open.
        TestGame.openWindow();
    }

    private static PlayerData serverPlayer() {
        return TestGame.game.getIntegratedServer().getPlayer("Player");
    }

    private static ChestTileEntity serverChest() {
        return (ChestTileEntity) TestGame.game.getIntegratedServer().world.getTileEntity(new BlockPos(2, World.GROUND, 6));
    }

    @Before
    public void reset() {
        TestGame.game.displayScreen(null);
        Minecraft2.player.inventory.setItemStack(null);
        serverPlayer().inventory.clear();
        serverPlayer().inventory.setItemStack(null);
        // One tick so the cleared server inventory reaches the client before the test begins.
        TestGame.game.runTick();
    }

    /**
     * Right-clicks the block at x, 64, 6 from in front of it; the server opens its window.
     */
    private static AbstractContainerScreen rightClick(int x) {
        EventfulClientPlayer player = Minecraft2.player;
        // z 5.2 puts the player 0.8 in front of the block's near face at z 6, and pitch 45 looks
        // down onto it.
        player.setPosition(x + 0.5D, World.GROUND, 5.2D);
        player.rotationYaw = 0.0F;
        player.rotationPitch = 45.0F;
        assertTrue(TestGame.game.rightClickMouse());
        TestGame.game.runTick();
        // A cast only: null if the server opened no window on that tick.
        return (AbstractContainerScreen) TestGame.game.currentScreen;
    }

    @Test
    public void anEnchantedSwordInTheChestShowsItsEnchantmentAndAClickMovesItOnTheServer() throws Exception {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.addEnchantment(Enchantment.THORNS, 2);
        // Slot 20's stack is saved and put back in the finally block, so the shared chest is
        // unchanged for other tests.
        ItemStack saved = serverChest().removeStack(20);
        serverChest().setStack(20, sword);
        try {
            AbstractContainerScreen screen = rightClick(2);
            Container2 window = screen.container;
            // The client's window is its own, on a copy, and shows the server's stacks.
            assertTrue(window != serverPlayer().openContainer && window.windowId == serverPlayer().openContainer.windowId);
            ItemStack shown = window.getSlot(20).getStack();
            assertTrue(shown != sword && shown.isItemEnchanted());
            assertEquals(2, EnchantmentHelper.getEnchantmentLevel(Enchantment.THORNS.effectId, shown));

            // A shift-click: the server's chest gives it to the server's player, enchanted.
            screen.handleMouseClick(window.getSlot(20), 20, 0, 1);
            TestGame.game.runTick();
            assertNull(serverChest().getStack(20));
            // Inventory slot 8 is where the shift-click put it; checking both players shows the
            // server moved it and sent it back.
            assertTrue(serverPlayer().inventory.getStack(8).isItemEnchanted());
            assertTrue(Minecraft2.player.inventory.getStack(8).isItemEnchanted());
        } finally {
            TestGame.game.displayScreen(null);
            serverChest().setStack(20, saved);
        }
    }

    @Test
    public void theFurnacesProgressComesAsTheWindowsProperties() {
        // One ore and one coal in the first two slots; the tick sends them to the client before
        // the furnace opens.
        serverPlayer().inventory.setStack(0, new ItemStack(Items.IRON_ORE, 1));
        serverPlayer().inventory.setStack(1, new ItemStack(Items.COAL, 1));
        TestGame.game.runTick();
        AbstractContainerScreen screen = rightClick(4);
        // Mode 1 shift-clicks each of the player's slots 0 and 1 into the furnace.
        screen.handleMouseClick(screen.container.findSlot(Minecraft2.player.inventory, 0), 0, 0, 1);
        screen.handleMouseClick(screen.container.findSlot(Minecraft2.player.inventory, 1), 0, 0, 1);
        for (int i = 0; i < 50; i++) {
            TestGame.game.runTick();
        }
        // The client's furnace is a copy that does not burn: its times are the server's.
        ContainerInventory furnace = screen.container.getSlot(0).inventory;
        assertTrue(furnace != TestGame.game.getIntegratedServer().world.getTileEntity(new BlockPos(4, World.GROUND, 6)));
        assertTrue(furnace.getMaxStackSize(0) > 1500 && furnace.getMaxStackSize(0) < 1600);
        // The client copy does not burn, so values in these ranges after fifty ticks can only have
        // come from the server's furnace.
        assertTrue(furnace.getMaxStackSize(2) > 40 && furnace.getMaxStackSize(2) < 200);
        TestGame.game.displayScreen(null);
        for (int i = 0; i < 160; i++) {
            TestGame.game.runTick();
        }
    }

    @Test
    public void whatOnlyTheClientHeldIsTakenBackAndAStaleWindowIsIgnored() {
        AbstractContainerScreen screen = rightClick(2);
        // Kept for the click sent after this window has closed.
        int windowId = screen.container.windowId;
        // The real content of slot 26, which the server should restore.
        ItemStack before = screen.container.getSlot(26).getStack();
        // A stack in the client's window that the server never had: picked up, the server's click
        // differs, and the whole window and the pointer come back as the server has them.
        screen.container.putStackInSlot(26, new ItemStack(Items.GOLDEN_APPLE, 3));
        // A plain left click picks up the apples, which exist on the client only.
        screen.handleMouseClick(screen.container.getSlot(26), 26, 0, 0);
        TestGame.game.runTick();
        // Compares items and allows an empty slot: null on both sides counts as a match.
        assertSame(before == null ? null : before.getItem(), screen.container.getSlot(26).getStack() == null ? null : screen.container.getSlot(26).getStack().getItem());
        // The pointer is empty again because the server never had apples to hand over.
        assertNull(Minecraft2.player.inventory.getItemStack());

        // A click for a window that closed does nothing on the server.
        TestGame.game.onKey(Keyboard.KEY_ESCAPE, (char) 0, true);
        TestGame.game.runTick();
        ItemStack first = serverChest().getStack(0);
        // Sent straight on the connection with the old id; slot 0 in mode 1 would shift-click the
        // chest's first stack into the player's inventory if the window were still open.
        Minecraft2.player.connection.sendPacket(new ClickWindowPacket(windowId, 0, 0, 1, null, (short) 1));
        TestGame.game.runTick();
        assertSame(first, serverChest().getStack(0));
        // The same object in chest slot 0 and nothing in slot 8 show the click was dropped.
        assertNull(serverPlayer().inventory.getStack(8));
    }
}
