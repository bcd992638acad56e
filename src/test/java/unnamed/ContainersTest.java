package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

// B3 and B4 through the running client: E opens the inventory and its 2x2 grid crafts; a right
// click opens the stand-in world's chest, crafting table, furnace, ender chest and enchanting
// table; the clicks go through PlayerController.windowClick to Container2.slotClick.
public class ContainersTest {
    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    @AfterClass
    public static void closeWindow() {
        TestGame.game.displayScreen(null);
        TestGame.closeWindow();
    }

    /**
     * No screen, nothing held, an empty inventory, at the spawn looking ahead.
     */
    @Before
    public void reset() {
        TestGame.game.displayScreen(null);
        EventfulClientPlayer player = Minecraft2.player;
        player.openContainer = player.inventoryContainer;
        player.inventory.clear();
        player.inventory.setItemStack(null);
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.rotationYaw = player.rotationPitch = 0.0F;
        player.experienceLevel = 0;
    }

    private static AbstractContainerScreen screen() {
        return (AbstractContainerScreen) TestGame.game.currentScreen;
    }

    /**
     * A press and release of the mouse button over the slot, as the user clicks it.
     */
    private static void click(Slot slot, int button) throws Exception {
        AbstractContainerScreen screen = screen();
        int x = screen.guiLeft + slot.xPos + 8;
        int y = screen.guiTop + slot.yPos + 8;
        screen.mouseClicked(x, y, button);
        screen.mouseReleased(x, y, button);
    }

    private static Slot slotOf(ContainerInventory inventory, int index) {
        return screen().container.findSlot(inventory, index);
    }

    private static void draw() {
        screen().drawScreen(0, 0, 0.0F);
    }

    @Test
    public void inventoryCraftsATableFromPlanks() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        player.inventory.setStack(0, new ItemStack(Items.PLANKS, 10));
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        assertTrue(TestGame.game.currentScreen instanceof InventoryScreen);
        draw();

        // Pick up the planks, put one in each of the four grid slots with the right button.
        click(slotOf(player.inventory, 0), 0);
        assertEquals(10, player.inventory.getItemStack().stackSize);
        EntityPlayer.PlayerInventoryContainer container = (EntityPlayer.PlayerInventoryContainer) player.inventoryContainer;
        for (int i = 1; i <= 4; i++) {
            assertNull(container.getSlot(0).getStack());
            click(container.getSlot(i), 1);
        }
        assertEquals(6, player.inventory.getItemStack().stackSize);
        assertSame(Items.CRAFTING_TABLE, container.getSlot(0).getStack().getItem());
        draw();

        // Back to the inventory with the rest, then a shift-click on the result.
        click(slotOf(player.inventory, 0), 0);
        assertNull(player.inventory.getItemStack());
        screen().handleMouseClick(container.getSlot(0), 0, 0, 1);
        ItemStack crafted = null;
        for (ItemStack stack : player.inventory.mainInventory) {
            if (stack != null && stack.getItem() == Items.CRAFTING_TABLE) {
                crafted = stack;
            }
        }
        assertEquals(1, crafted.stackSize);
        assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(container.craftMatrix.getStack(0), container.craftMatrix.getStack(1), container.craftMatrix.getStack(2), container.craftMatrix.getStack(3)));
        assertNull(container.getSlot(0).getStack());
        assertEquals(6, player.inventory.getStack(0).stackSize);

        // E again closes it and tells the server.
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        assertNull(TestGame.game.currentScreen);
        Packet last = player.connection.sentPackets.get(player.connection.sentPackets.size() - 1);
        assertTrue(last instanceof CloseWindowRequestPacket);
    }

    /**
     * Stands in front of the block at x 64 6, looking down at it, and right-clicks.
     */
    private static boolean rightClick(int x) {
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(x + 0.5D, World.GROUND, 5.2D);
        player.rotationYaw = 0.0F;
        player.rotationPitch = 45.0F;
        return TestGame.game.rightClickMouse();
    }

    private static ChestTileEntity chest() {
        return (ChestTileEntity) Minecraft2.world.getTileEntity(new BlockPos(2, World.GROUND, 6));
    }

    @Test
    public void chestKeepsWhatIsMovedByClickShiftClickAndDrag() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        ItemStack[] saved = new ItemStack[27];
        for (int i = 0; i < 27; i++) {
            saved[i] = chest().removeStack(i);
        }
        try {
            chest().setStack(0, new ItemStack(Items.COAL, 8));
            assertTrue(rightClick(2));
            assertTrue(TestGame.game.currentScreen instanceof ChestScreen);
            int windowId = screen().container.windowId;
            assertTrue(windowId > 0);
            draw();

            // Shift-click the coal into the inventory: it goes to the last hotbar slot.
            screen().handleMouseClick(slotOf(chest(), 0), 0, 0, 1);
            assertNull(chest().getStack(0));
            assertEquals(8, player.inventory.getStack(8).stackSize);

            // Pick it up and drag it over three chest slots: 2 each, 2 stay held.
            click(slotOf(player.inventory, 8), 0);
            AbstractContainerScreen screen = screen();
            Slot first = slotOf(chest(), 3);
            screen.mouseClicked(screen.guiLeft + first.xPos + 8, screen.guiTop + first.yPos + 8, 0);
            for (int i = 3; i <= 5; i++) {
                Slot slot = slotOf(chest(), i);
                screen.mouseClickMove(screen.guiLeft + slot.xPos + 8, screen.guiTop + slot.yPos + 8, 0, 10L);
            }
            Slot last = slotOf(chest(), 5);
            screen.mouseReleased(screen.guiLeft + last.xPos + 8, screen.guiTop + last.yPos + 8, 0);
            for (int i = 3; i <= 5; i++) {
                assertEquals(2, chest().getStack(i).stackSize);
            }
            assertEquals(2, player.inventory.getItemStack().stackSize);

            // A right click puts one of the two in another slot, a click the other on a stack.
            click(slotOf(chest(), 6), 1);
            assertEquals(1, chest().getStack(6).stackSize);
            click(slotOf(chest(), 5), 0);
            assertEquals(3, chest().getStack(5).stackSize);
            assertNull(player.inventory.getItemStack());

            // Number key 1 over a chest slot swaps it with the first hotbar slot.
            Slot target = slotOf(chest(), 3);
            screen().drawScreen(screen().guiLeft + target.xPos + 8, screen().guiTop + target.yPos + 8, 0.0F);
            TestGame.game.onKey(Keyboard.KEY_1, '1', true);
            assertSame(Items.COAL, player.inventory.getStack(0).getItem());
            assertNull(chest().getStack(3));

            // Closed with Escape and opened again, the chest still holds them.
            TestGame.game.onKey(Keyboard.KEY_ESCAPE, (char) 0, true);
            assertNull(TestGame.game.currentScreen);
            assertTrue(rightClick(2));
            assertTrue(screen().container.windowId != windowId);
            assertEquals(2, screen().container.getSlot(4).getStack().stackSize);
            assertEquals(3, screen().container.getSlot(5).getStack().stackSize);
        } finally {
            TestGame.game.displayScreen(null);
            for (int i = 0; i < 27; i++) {
                chest().setStack(i, saved[i]);
            }
        }
    }
}
