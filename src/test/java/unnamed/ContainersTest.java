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
}
