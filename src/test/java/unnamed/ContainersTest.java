/*
 * Drives the running client and its integrated server through container windows, acting as the
 * user would by keys, clicks and right clicks on blocks. Each test then checks the stacks both in
 * the client's window and in the server's inventories and block entities. Changes made on the
 * server reach the client only after TestGame.game.runTick, so most steps run a tick before
 * asserting. All tests share one client player and one server player: reset empties both and puts
 * each back on its inventory container, and tests that change a block's contents restore them in a
 * finally block. The last tests build containers and players directly, with no window, to check
 * slot rules, experience, enchantments and loot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

// B3 and B4 through the running client: E opens the inventory and its 2x2 grid crafts; a right
// click opens the stand-in world's chest, crafting table, furnace, ender chest and enchanting
// table; the clicks go through PlayerController.windowClick to Container2.slotClick.
public class ContainersTest {
    /**
     * Opens the game window once for the whole class, since the screens drawn and clicked below
     * need it.
     */
    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    /**
     * No screen, nothing held, an empty inventory, at the spawn looking ahead.
     */
    @Before
    public void reset() {
        // Each test starts from the same state whatever the previous one left: no screen, both
        // players back on their inventory container, nothing in any slot or on the pointer, and
        // level 0. The client and the server side are cleared one by one, and the closing tick
        // lets them settle before the test acts.
        TestGame.game.displayScreen(null);
        EventfulClientPlayer player = Minecraft2.player;
        player.openContainer = player.inventoryContainer;
        player.inventory.clear();
        player.inventory.setItemStack(null);
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.rotationYaw = player.rotationPitch = 0.0F;
        player.experienceLevel = 0;
        PlayerData server = serverPlayer();
        server.openContainer = server.inventoryContainer;
        server.inventory.clear();
        server.inventory.setItemStack(null);
        server.experienceLevel = 0;
        TestGame.game.runTick();
    }

    /**
     * The player on the integrated server, whose inventory and windows the client's follow.
     */
    private static PlayerData serverPlayer() {
        // Looked up by the name "Player" on each call rather than kept, so it reaches whatever
        // player the integrated server has now.
        return TestGame.game.getIntegratedServer().getPlayer("Player");
    }

    /**
     * The stack put in the player's inventory on the server (as a command gives it); on the next
     * tick the client hears of it.
     */
    private static void give(int slot, ItemStack stack) {
        // Set on the server, not the client; the tick after it brings the stack to the client's
        // inventory, so callers can read it there right away.
        serverPlayer().inventory.setStack(slot, stack);
        TestGame.game.runTick();
    }

    /**
     * The stack held on the pointer, on both sides (no packet gives a held stack).
     */
    private static void hold(ItemStack stack) {
        serverPlayer().inventory.setItemStack(stack.copy());
        Minecraft2.player.inventory.setItemStack(stack);
    }

    /**
     * What the open window shows in its slot.
     */
    private static ItemStack shown(int slot) {
        return screen().container.getSlot(slot).getStack();
    }

    private static AbstractContainerScreen screen() {
        // A cast of whatever screen is shown: with no screen it gives null, and callers then fail
        // on it; any screen that is not a container screen throws ClassCastException.
        return (AbstractContainerScreen) TestGame.game.currentScreen;
    }

    /**
     * A press and release of the mouse button over the slot, as the user clicks it.
     */
    private static void click(Slot slot, int button) throws Exception {
        AbstractContainerScreen screen = screen();
        // Aims 8 pixels in from the slot's top-left corner so the point falls inside the slot,
        // turned into screen coordinates by adding the window's left and top edges.
        int x = screen.guiLeft + slot.xPos + 8;
        int y = screen.guiTop + slot.yPos + 8;
        // Both press and release are sent; in the drag test below, the release at the end is what
        // spreads the stack.
        screen.mouseClicked(x, y, button);
        screen.mouseReleased(x, y, button);
    }

    private static Slot slotOf(ContainerInventory inventory, int index) {
        // Finds the slot of the open window that shows the given index of the given inventory, so
        // tests need not know where each container puts the player's slots.
        return screen().container.findSlot(inventory, index);
    }

    private static void draw() {
        // Draws once with the mouse at the corner so the screen's drawing code runs and fails the
        // test if it throws. The later drawScreen calls at a slot's centre also make that slot the
        // one under the mouse for the number and Q keys.
        screen().drawScreen(0, 0, 0.0F);
    }

    @Test
    public void inventoryCraftsATableFromPlanks() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // Ten planks: four go into the grid below and six stay.
        give(0, new ItemStack(Items.PLANKS, 10));
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        assertTrue(TestGame.game.currentScreen instanceof InventoryScreen);
        draw();

        // Pick up the planks, put one in each of the four grid slots with the right button.
        click(slotOf(player.inventory, 0), 0);
        // The left click on the slot puts all ten on the pointer.
        assertEquals(10, player.inventory.getItemStack().stackSize);
        EntityPlayer.PlayerInventoryContainer container = (EntityPlayer.PlayerInventoryContainer) player.inventoryContainer;
        // Slots 1 to 4 of the inventory container are the 2x2 grid and slot 0 is its result. A
        // right click with a held stack puts one item down, so each pass lowers the held count by
        // one.
        for (int i = 1; i <= 4; i++) {
            // Checked before each click: the result stays empty until the fourth plank is in,
            // because one to three planks match no recipe here.
            assertNull(container.getSlot(0).getStack());
            click(container.getSlot(i), 1);
        }
        // 10 - 4 = 6 planks left on the pointer.
        assertEquals(6, player.inventory.getItemStack().stackSize);
        assertSame(Items.CRAFTING_TABLE, container.getSlot(0).getStack().getItem());
        draw();

        // Back to the inventory with the rest, then a shift-click on the result.
        click(slotOf(player.inventory, 0), 0);
        // The left click on the now empty slot 0 puts all six back, so nothing is held.
        assertNull(player.inventory.getItemStack());
        // The last argument 1 makes this a shift-click, which moves the result into the inventory
        // and takes one plank from each grid slot.
        screen().handleMouseClick(container.getSlot(0), 0, 0, 1);
        ItemStack crafted = null;
        // The whole main inventory is searched, since this test does not fix which free slot the
        // shift-click fills.
        for (ItemStack stack : player.inventory.mainInventory) {
            if (stack != null && stack.getItem() == Items.CRAFTING_TABLE) {
                crafted = stack;
            }
        }
        assertEquals(1, crafted.stackSize);
        // Each of the four grid stacks held one plank, so one craft empties them all and no second
        // result appears.
        assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(container.craftMatrix.getStack(0), container.craftMatrix.getStack(1), container.craftMatrix.getStack(2), container.craftMatrix.getStack(3)));
        assertNull(container.getSlot(0).getStack());
        // Slot 0 still has the six planks put back before the craft.
        assertEquals(6, player.inventory.getStack(0).stackSize);

        // E again closes it and tells the server.
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        assertNull(TestGame.game.currentScreen);
        // Only the last packet sent is checked: the close request must be the final thing the
        // client told the server.
        Packet last = player.connection.sentPackets.get(player.connection.sentPackets.size() - 1);
        assertTrue(last instanceof CloseWindowRequestPacket);
    }

    /**
     * Stands in front of the block at x, 64, 6, looking down at it, and right-clicks.
     */
    private static boolean rightClick(int x) {
        EventfulClientPlayer player = Minecraft2.player;
        // The 0.5 centres the player on the block's column so the look ray hits that block and not
        // a neighbour.
        player.setPosition(x + 0.5D, World.GROUND, 5.2D);
        player.rotationYaw = 0.0F;
        player.rotationPitch = 45.0F;
        // True when the click was used on the block; every caller asserts it.
        boolean used = TestGame.game.rightClickMouse();
        // The server handles the click on its tick, and the window opens.
        TestGame.game.runTick();
        return used;
    }

    /**
     * The block entity in the integrated server's world.
     */
    private static TileEntity serverBlock(int x) {
        // Always at height World.GROUND and z 6, the row of blocks that rightClick looks at.
        return TestGame.game.getIntegratedServer().world.getTileEntity(new BlockPos(x, World.GROUND, 6));
    }

    private static ChestTileEntity chest() {
        // The chest stands at x 2 in that row; the tests' right clicks show the crafting table at
        // 3, the furnace at 4, the ender chest at 5 and the enchanting table at 6.
        return (ChestTileEntity) serverBlock(2);
    }

    @Test
    public void chestKeepsWhatIsMovedByClickShiftClickAndDrag() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // The chest's 27 slots are emptied and kept here, then put back in the finally block, so
        // the test sees only its own coal and later tests find the chest as it was.
        ItemStack[] saved = new ItemStack[27];
        for (int i = 0; i < 27; i++) {
            saved[i] = chest().removeStack(i);
        }
        try {
            chest().setStack(0, new ItemStack(Items.COAL, 8));
            assertTrue(rightClick(2));
            assertTrue(TestGame.game.currentScreen instanceof ChestScreen);
            int windowId = screen().container.windowId;
            // A window opened by the server has a positive id; after reopening, the id is checked
            // to be a new one.
            assertTrue(windowId > 0);
            draw();

            // Shift-click the coal into the inventory: it goes to the last hotbar slot.
            screen().handleMouseClick(screen().container.getSlot(0), 0, 0, 1);
            assertNull(shown(0));
            assertEquals(8, player.inventory.getStack(8).stackSize);

            // Pick it up and drag it over three chest slots: 2 each, 2 stay held.
            click(slotOf(player.inventory, 8), 0);
            // A drag: press on slot 3, move over slots 3, 4 and 5, release on the last. 8 coal
            // over 3 slots gives 8 / 3 = 2 each, and 8 - 6 = 2 stay held.
            AbstractContainerScreen screen = screen();
            Slot first = screen().container.getSlot(3);
            screen.mouseClicked(screen.guiLeft + first.xPos + 8, screen.guiTop + first.yPos + 8, 0);
            for (int i = 3; i <= 5; i++) {
                Slot slot = screen().container.getSlot(i);
                // Each move passes over a new slot, so all three join the drag.
                screen.mouseClickMove(screen.guiLeft + slot.xPos + 8, screen.guiTop + slot.yPos + 8, 0, 10L);
            }
            Slot last = screen().container.getSlot(5);
            screen.mouseReleased(screen.guiLeft + last.xPos + 8, screen.guiTop + last.yPos + 8, 0);
            for (int i = 3; i <= 5; i++) {
                assertEquals(2, shown(i).stackSize);
            }
            assertEquals(2, player.inventory.getItemStack().stackSize);

            // A right click puts one of the two in another slot, a click the other on a stack.
            click(screen().container.getSlot(6), 1);
            // One coal is still held after this; the next click adds it to slot 5, giving 2 + 1 =
            // 3.
            assertEquals(1, shown(6).stackSize);
            click(screen().container.getSlot(5), 0);
            assertEquals(3, shown(5).stackSize);
            assertNull(player.inventory.getItemStack());

            // Number key 1 over a chest slot swaps it with the first hotbar slot.
            Slot target = screen().container.getSlot(3);
            // Drawing with the mouse over slot 3 makes it the slot under the mouse, which the
            // number key acts on.
            screen().drawScreen(screen().guiLeft + target.xPos + 8, screen().guiTop + target.yPos + 8, 0.0F);
            TestGame.game.onKey(Keyboard.KEY_1, '1', true);
            // Slot 3's two coal are now in hotbar slot 0, and that slot's emptiness went to slot
            // 3.
            assertSame(Items.COAL, player.inventory.getStack(0).getItem());
            assertNull(shown(3));

            // Closed with Escape and opened again, the chest still holds them.
            TestGame.game.onKey(Keyboard.KEY_ESCAPE, (char) 0, true);
            assertNull(TestGame.game.currentScreen);
            assertTrue(rightClick(2));
            // The new id shows the server opened a new window. Slots 4 and 5 then show what the
            // server's chest kept: 2 from the drag and the 3 built on slot 5.
            assertTrue(screen().container.windowId != windowId);
            assertEquals(2, screen().container.getSlot(4).getStack().stackSize);
            assertEquals(3, screen().container.getSlot(5).getStack().stackSize);
        } finally {
            // The screen is closed first, then the saved stacks go back into the server's chest
            // whether the test passed or failed.
            TestGame.game.displayScreen(null);
            for (int i = 0; i < 27; i++) {
                chest().setStack(i, saved[i]);
            }
        }
    }

    @Test
    public void dispenserOpensItsNineSlotsAndAClickTakesItsSand() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // The dispenser at 1 64 9, loaded with sand, looked at from the front.
        player.setPosition(1.5D, World.GROUND, 8.2D);
        player.rotationYaw = 0.0F;
        player.rotationPitch = 45.0F;
        assertTrue(TestGame.game.rightClickMouse());
        TestGame.game.runTick();
        assertTrue(TestGame.game.currentScreen instanceof DispenserScreen);
        // The dispenser's nine slots plus the player's 36 inventory slots.
        assertEquals(9 + 36, screen().container.inventorySlots.size());
        assertSame(Items.SAND, shown(0).getItem());
        draw();

        // The sand picked up and put in the inventory: the server's dispenser has it no more.
        TileEntityDispenser dispenser = (TileEntityDispenser) TestGame.game.getIntegratedServer().world.getTileEntity(new BlockPos(1, World.GROUND, 9));
        // Kept so the finally block can put the dispenser's sand back.
        ItemStack sand = dispenser.getStack(0).copy();
        try {
            click(screen().container.getSlot(0), 0);
            // A left click on inventory index 9, the first slot after the hotbar, puts the held
            // sand down there.
            click(slotOf(player.inventory, 9), 0);
            // The clicks were sent as packets; the tick lets the server apply them before its
            // stacks are read.
            TestGame.game.runTick();
            assertNull(dispenser.getStack(0));
            // The whole stack of 64 moved.
            assertEquals(64, serverPlayer().inventory.getStack(9).stackSize);
            // A shift-click sends it back into the dispenser.
            screen().handleMouseClick(slotOf(player.inventory, 9), 0, 0, 1);
            TestGame.game.runTick();
            assertSame(Items.SAND, dispenser.getStack(0).getItem());
            assertNull(serverPlayer().inventory.getStack(9));
        } finally {
            dispenser.setStack(0, sand);
        }
    }

    @Test
    public void furnaceSmeltsOreIntoIngots() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // Two ore to smelt twice and one coal that fuels both smelts.
        give(0, new ItemStack(Items.IRON_ORE, 2));
        give(1, new ItemStack(Items.COAL, 1));
        assertTrue(rightClick(4));
        assertTrue(TestGame.game.currentScreen instanceof GuiFurnace);
        // Shift-clicks send the ore to the input and the coal to the fuel slot.
        screen().handleMouseClick(slotOf(player.inventory, 0), 0, 0, 1);
        screen().handleMouseClick(slotOf(player.inventory, 1), 0, 0, 1);
        // Both ore went to slot 0, the input; slot 1 is fuel and slot 2 the output.
        assertEquals(2, shown(0).stackSize);
        assertSame(Items.COAL, shown(1).getItem());

        // The server smelts in 200 ticks; its window tells the client on the next one.
        ticks(201);
        draw();
        assertSame(Items.ironIngot, shown(2).getItem());
        // After the first ingot, one ore is left and the coal has left its slot, yet the next 200
        // ticks still smelt the second ore.
        assertEquals(1, shown(0).stackSize);
        assertNull(shown(1));
        ticks(200);
        // Two ingots and no ore: the second smelt ran on the same coal.
        assertEquals(2, shown(2).stackSize);
        assertNull(shown(0));

        // The ingots come out with a shift-click.
        screen().handleMouseClick(screen().container.getSlot(2), 2, 0, 1);
        assertNull(shown(2));
        assertSame(Items.ironIngot, player.inventory.getStack(8).getItem());
    }

    @Test
    public void craftingTableMakesAFurnaceAndEnderChestKeepsItsOwnInventory() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        assertTrue(rightClick(3));
        assertTrue(TestGame.game.currentScreen instanceof CraftingScreen);
        CraftingContainer table = (CraftingContainer) screen().container;
        // Eight cobblestone for the eight slots around the middle of the 3x3 grid.
        hold(new ItemStack(Items.COBBLESTONE, 8));
        // Window slots 1 to 9 are the grid and 5 is its middle, left empty; each right click puts
        // one cobblestone down.
        for (int i = 1; i <= 9; i++) {
            if (i != 5) {
                click(table.getSlot(i), 1);
            }
        }
        assertSame(Items.FURNACE, table.getSlot(0).getStack().getItem());
        // Taking the result uses up the grid, so craftMatrix slot 0 is empty afterwards.
        click(table.getSlot(0), 0);
        assertSame(Items.FURNACE, player.inventory.getItemStack().getItem());
        assertNull(table.craftMatrix.getStack(0));
        // The furnace goes down at inventory index 9, to be picked up again once the ender chest
        // is open.
        click(slotOf(player.inventory, 9), 0);

        // The furnace goes into the ender chest; the ender chest is the player's (on the server).
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        // The E key above closed the crafting table with the furnace left at index 9; now the
        // ender chest at x 5 is opened.
        assertTrue(rightClick(5));
        assertTrue(TestGame.game.currentScreen instanceof ChestScreen);
        // Read from the server player rather than from the block entity at x 5, which the test
        // uses only for its count of viewers.
        EnderChestInventory enderItems = TestGame.game.getIntegratedServer().getPlayer("Player").getInventoryEnderChest();
        click(slotOf(player.inventory, 9), 0);
        click(screen().container.getSlot(0), 0);
        assertSame(Items.FURNACE, shown(0).getItem());
        PlayerHeadModel enderChest = (PlayerHeadModel) serverBlock(5);
        // One viewer while the window is open; the count drops to 0 once the close reaches the
        // server.
        assertEquals(1, enderChest.numPlayersUsing);
        TestGame.game.onKey(Keyboard.KEY_ESCAPE, (char) 0, true);
        // The server has it on its tick.
        TestGame.game.runTick();
        assertSame(Items.FURNACE, enderItems.getStack(0).getItem());
        assertEquals(0, enderChest.numPlayersUsing);

        // Saved and read back, its stacks keep their slots.
        NBTTagList saved = enderItems.writeToNBT();
        EnderChestInventory read = new EnderChestInventory();
        read.readFromNBT(saved);
        assertSame(Items.FURNACE, read.getStack(0).getItem());
        assertNull(read.getStack(1));
        // Cleared so the furnace does not stay in the player's ender chest for later tests.
        enderItems.clear();
    }

    @Test
    public void enchantingTableEnchantsASwordForLevelsAndLapis() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // 30 levels are set on the server; the client learns of them through the tick in give, as
        // the check below shows.
        serverPlayer().experienceLevel = 30;
        give(0, new ItemStack(Items.DIAMOND_SWORD));
        // The dye with damage 4 is the kind the lapis slot accepts, as the slot test below checks.
        give(1, new ItemStack(Items.DYE, 5, 4));
        assertTrue(rightClick(6));
        assertTrue(TestGame.game.currentScreen instanceof EnchantmentScreen);
        EnchantmentTableContainer table = (EnchantmentTableContainer) screen().container;
        screen().handleMouseClick(slotOf(player.inventory, 0), 0, 0, 1);
        screen().handleMouseClick(slotOf(player.inventory, 1), 0, 0, 1);
        assertEquals(5, table.getLapisCount());
        assertEquals(30, player.experienceLevel);
        // The server's table computes the offers, which come as the window's properties.
        assertEquals(0, table.levelRequirements[0]);
        TestGame.game.runTick();
        // The top offer is always on; each offer is off (cost 0) or names an enchantment it gives:
        // one for swords (or for all that wears out), at a low level for these costs (at most 8
        // without bookshelves).
        assertTrue(table.levelRequirements[0] > 0);
        java.util.List<Enchantment> forSwords = Arrays.asList(Enchantment.SHARPNESS, Enchantment.SMITE, Enchantment.KNOCKBACK, Enchantment.FIRE_ASPECT, Enchantment.LOOTING, Enchantment.UNBREAKING);
        for (int i = 0; i < 3; i++) {
            // Each clue holds the enchantment id in its low 8 bits and the level above them, so &
            // 255 and >> 8 take them apart.
            Enchantment clue = Enchantment.getEnchantmentByID(table.enchantClues[i] & 255);
            // An offer with a cost must name an enchantment, and one with no cost must not.
            assertEquals(table.levelRequirements[i] > 0, clue != null);
            // The level taken from the clue must be at most 2 for costs this low.
            assertTrue(clue == null || forSwords.contains(clue) && table.enchantClues[i] >> 8 <= 2);
        }
        draw();

        // A click on the top offer: one level and one lapis, and the sword is enchanted.
        int sent = player.connection.sentPackets.size();
        AbstractContainerScreen screen = screen();
        // 100 across and 20 down from the window's corner is a point on the top offer.
        screen.mouseClicked(screen.guiLeft + 100, screen.guiTop + 20, 0);
        // The server's table enchants; the client hears of it on the tick.
        TestGame.game.runTick();
        // 30 - 1 = 29 levels and 5 - 1 = 4 lapis after the top offer.
        assertEquals(29, player.experienceLevel);
        assertEquals(4, table.getLapisCount());
        ItemStack sword = table.getSlot(0).getStack();
        assertTrue(sword.isItemEnchanted());
        assertTrue(player.connection.sentPackets.get(sent) instanceof BytePositionPacket);
        // The top cost reads 0 again once the sword is enchanted.
        assertEquals(0, table.levelRequirements[0]);

        // Back in the inventory, its tooltip names the enchantment.
        screen().handleMouseClick(table.getSlot(0), 0, 0, 1);
        TestGame.game.displayScreen(null);
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        Slot slot = slotOf(player.inventory, 8);
        assertSame(sword.getItem(), slot.getStack().getItem());
        java.util.List<String> tooltip = slot.getStack().getTooltip(player, false);
        // The first tooltip line is the item's name; any line after it is taken as naming the
        // enchantment.
        assertEquals("diamond_sword", tooltip.get(0));
        assertTrue(tooltip.size() > 1);
        // Drawn with the mouse over the sword so the tooltip drawing code runs too.
        screen().drawScreen(screen().guiLeft + slot.xPos + 8, screen().guiTop + slot.yPos + 8, 0.0F);
    }

    @Test
    public void aClickOutsideDropsOnlyAHeldStack() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // Put straight into the client's inventory with no tick, since the clicks below are
        // checked on the client.
        player.inventory.setStack(0, new ItemStack(Items.COAL, 5));
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        AbstractContainerScreen screen = screen();
        int sent = player.connection.sentPackets.size();
        // The point 2, 2 is outside the window; with nothing held, the click changes no slot.
        screen.mouseClicked(2, 2, 0);
        screen.mouseReleased(2, 2, 0);
        assertEquals(5, player.inventory.getStack(0).stackSize);
        assertNull(player.inventory.getItemStack());

        // A double click on the slot picks it up and gathers the coal of the other slot.
        player.inventory.setStack(1, new ItemStack(Items.COAL, 3));
        // Two clicks in a row make a double click: the first picks up the 5, the second gathers
        // the 3 from index 1, so 8 are held.
        click(slotOf(player.inventory, 0), 0);
        click(slotOf(player.inventory, 0), 0);
        assertEquals(8, player.inventory.getItemStack().stackSize);
        assertNull(player.inventory.getStack(1));

        // Outside, the right button drops one, the left button the rest.
        screen.mouseClicked(2, 2, 1);
        screen.mouseReleased(2, 2, 1);
        assertEquals(7, player.inventory.getItemStack().stackSize);
        screen.mouseClicked(2, 2, 0);
        screen.mouseReleased(2, 2, 0);
        assertNull(player.inventory.getItemStack());
        assertNull(player.inventory.getStack(0));
        // The last packet is the left click outside, sent with slot id -999, and more than two
        // packets went out since the count was taken.
        ClickWindowPacket last = (ClickWindowPacket) player.connection.sentPackets.get(player.connection.sentPackets.size() - 1);
        assertEquals(-999, last.getSlotId());
        assertTrue(player.connection.sentPackets.size() > sent + 2);
    }

    @Test
    public void qWithNoWindowThrowsOneHeldItem() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        // Hotbar slot 0 is selected so Q throws from the stack that give puts there.
        player.inventory.currentItem = 0;
        give(0, new ItemStack(Items.GOLDEN_APPLE, 5));
        World world = TestGame.game.getIntegratedServer().world;
        // The entity count before the throw, so the thrown item is the entity at that index.
        int entities = world.loadedEntityList.size();
        TestGame.game.onKey(Keyboard.KEY_Q, 'q', true);
        TestGame.game.runTick();
        assertEquals(4, player.inventory.getStack(0).stackSize);
        EntityItem thrown = (EntityItem) world.loadedEntityList.get(entities);
        assertEquals(1, thrown.getEntityItem().stackSize);
        // Killed so the item does not stay in the world for later tests.
        thrown.setDead();
    }

    @Test
    public void qOverASlotThrowsOneItemWhichTheClientSeesLieAndWhichIsPickedUpAgain() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        give(0, new ItemStack(Items.COAL, 5));
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        Slot slot = slotOf(player.inventory, 0);
        // Drawn with the mouse over inventory index 0, making it the slot that Q acts on.
        screen().drawScreen(screen().guiLeft + slot.xPos + 8, screen().guiTop + slot.yPos + 8, 0.0F);
        World world = TestGame.game.getIntegratedServer().world;
        int entities = world.loadedEntityList.size();
        TestGame.game.onKey(Keyboard.KEY_Q, 'q', true);
        // The client takes the item off at once, before any tick; the server's count follows on
        // the tick.
        assertEquals(4, player.inventory.getStack(0).stackSize);
        TestGame.game.runTick();
        assertEquals(4, serverPlayer().inventory.getStack(0).stackSize);
        EntityItem thrown = (EntityItem) world.loadedEntityList.get(entities);
        assertSame(Items.COAL, thrown.getEntityItem().getItem());
        assertEquals(1, thrown.getEntityItem().stackSize);
        // E closes the inventory, then 40 ticks let the thrown item fall and settle.
        TestGame.game.onKey(Keyboard.KEY_E, 'e', true);
        for (int i = 0; i < 40; i++) {
            TestGame.game.runTick();
        }
        Entity seen = Minecraft2.world.getEntityById(thrown.getEntityId());
        assertEquals("it lies in front of the player", World.GROUND, seen.posY, 0.1D);
        // The player walks onto it and picks it up.
        player.setPosition(seen.posX, World.GROUND, seen.posZ);
        TestGame.game.runTick();
        TestGame.game.runTick();
        assertTrue(thrown.isDead);
        // Counted over the whole main inventory, since the item may return to any slot: 4 left + 1
        // picked up = 5.
        int coal = 0;
        for (ItemStack stack : player.inventory.mainInventory) {
            coal += stack == null ? 0 : stack.stackSize;
        }
        assertEquals("the client's inventory has it back", 5, coal);
        assertNull(Minecraft2.world.getEntityById(thrown.getEntityId()));
    }

    @Test
    public void slotsRefuseWhatDoesNotBelongAndTheTableWantsLapis() throws Exception {
        EventfulClientPlayer player = Minecraft2.player;
        assertTrue(rightClick(4));
        // Set on the client only, to try the furnace window's fuel and output slots.
        player.inventory.setItemStack(new ItemStack(Items.IRON_ORE, 3));
        // Window slots 1 (fuel) and 2 (output) both refuse the ore, so all 3 stay held.
        click(screen().container.getSlot(1), 0);
        click(screen().container.getSlot(2), 0);
        assertEquals(3, player.inventory.getItemStack().stackSize);
        player.inventory.setItemStack(null);

        // The enchanting table with a sword but no lapis enchants nothing.
        player.experienceLevel = 30;
        // A container built directly, with no screen and no server window; the assertion below
        // shows its offers are computed as soon as the sword is put in.
        EnchantmentTableContainer table = new EnchantmentTableContainer(player.inventory, new WorldServer());
        table.putStackInSlot(0, new ItemStack(Items.DIAMOND_SWORD));
        assertTrue(table.levelRequirements[0] > 0);
        // enchantItem returns false and the sword stays plain, since slot 1 has no lapis.
        assertFalse(table.enchantItem(player, 0));
        assertFalse(table.getSlot(0).getStack().isItemEnchanted());
        // Its lapis slot takes no other dye (an ink sac).
        assertFalse(table.getSlot(1).isItemValid(new ItemStack(Items.DYE, 1, 0)));
        assertTrue(table.getSlot(1).isItemValid(new ItemStack(Items.DYE, 1, 4)));
    }

    @Test
    public void furnaceOutputGivesExperienceOnTheServer() {
        // A server-side player in a fresh world, apart from the running game, so its orbs can be
        // counted in that world alone.
        EntityPlayer serverPlayer = new EntityPlayer(new WorldServer(), new com.mojang.authlib.GameProfile(null, "Player"));
        FurnaceTileEntity furnace = new FurnaceTileEntity();
        FurnaceContainer container = new FurnaceContainer(serverPlayer.inventory, furnace);
        furnace.setStack(2, new ItemStack(Items.ironIngot, 10));
        // A shift-click (mode 1) on output slot 2 takes all 10 ingots.
        container.slotClick(2, 0, 1, serverPlayer);
        int xp = 0;
        for (Entity entity : serverPlayer.world.loadedEntityList) {
            // Sums the value of every orb, in case the experience comes as several orbs.
            xp += entity instanceof ExperienceOrb ? ((ExperienceOrb) entity).xpValue : 0;
        }
        // 10 ingots at 0.7 each.
        assertEquals(7, xp);
        assertEquals(10, serverPlayer.inventory.getStack(8).stackSize);

        // On the client the slot counts, but no orb appears.
        FurnaceContainer client = new FurnaceContainer(Minecraft2.player.inventory, furnace);
        // The same furnace is reused, now with 2 ingots, behind a container for the client's
        // player.
        furnace.setStack(2, new ItemStack(Items.ironIngot, 2));
        int before = Minecraft2.world.loadedEntityList.size();
        client.slotClick(2, 0, 1, Minecraft2.player);
        // An unchanged entity count in the client's world shows no orb was spawned.
        assertEquals(before, Minecraft2.world.loadedEntityList.size());
    }

    @Test
    public void thornsHurtsTheAttackerAndEfficiencyDigsFaster() {
        // Thorns III hits at 45 percent, higher levels deal level - 10, none below level 1.
        java.util.Random random = new java.util.Random(1);
        // At level 0 no hit comes with this seed; at level 13 the damage is 13 - 10 = 3.
        assertFalse(ThornsEnchantment.shouldHit(0, random));
        assertEquals(3, ThornsEnchantment.getDamage(13, random));
        assertTrue(Enchantment.THORNS.canApply(new ItemStack(Items.DIAMOND_CHESTPLATE)));
        assertFalse(Enchantment.THORNS.canApply(new ItemStack(Items.DIAMOND_SWORD)));

        // A chestplate with Thorns X is worn by a player whom the attacker then hits, and the
        // attacker must lose health.
        EntityPlayer wearer = new EntityPlayer(new WorldServer(), new com.mojang.authlib.GameProfile(null, "Wearer"));
        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
        chestplate.addEnchantment(Enchantment.THORNS, 10);
        wearer.inventory.armorInventory[2] = chestplate;
        EntityPlayer attacker = new EntityPlayer(wearer.world, new com.mojang.authlib.GameProfile(null, "Attacker"));
        float health = attacker.getHealth();
        attacker.attackEntity(wearer);
        assertTrue(attacker.getHealth() < health);

        // Stone with a plain pickaxe, then with Efficiency V.
        EventfulClientPlayer player = Minecraft2.player;
        ItemStack pickaxe = new ItemStack(Items.DIAMOND_PICKAXE);
        player.inventory.setStack(0, pickaxe);
        player.inventory.currentItem = 0;
        // Two different stone blocks, so the second dig does not meet the block put back after the
        // first.
        int plain = digTicks(new BlockPos(0, World.GROUND - 1, 2));
        pickaxe.addEnchantment(Enchantment.EFFICIENCY, 5);
        int efficient = digTicks(new BlockPos(0, World.GROUND - 1, 3));
        assertTrue(Enchantment.EFFICIENCY.canApply(pickaxe) && !Enchantment.EFFICIENCY.canApply(new ItemStack(Items.DIAMOND_SWORD)));
        // The message shows both tick counts if the enchanted dig is not faster.
        assertTrue(efficient + " < " + plain, efficient < plain);
    }

    /**
     * Counts calls to continueDestroyBlock until the client's world shows air there, capped at 100
     * so a block that never breaks cannot loop forever; in that case the result is 100.
     */
    private static int digTicks(BlockPos pos) {
        PlayerController controller = TestGame.game.playerController;
        controller.startDestroyBlock(pos, EnumFacing.UP);
        int ticks = 0;
        while (Minecraft2.world.getBlockState(pos) != Blocks.AIR && ticks < 100) {
            controller.continueDestroyBlock(pos, EnumFacing.UP);
            ticks++;
        }
        // The stone is put back so the ground stays as it was.
        Minecraft2.world.setBlockState(pos, Blocks.STONE);
        // The game waits 5 ticks after a break before the next dig.
        for (int i = 0; i < 5; i++) {
            controller.continueDestroyBlock(pos, EnumFacing.UP);
        }
        return ticks;
    }

    @Test
    public void lootStackSizeStaysWithinItsShareAndCanBeEnchanted() {
        java.util.Random random = new java.util.Random(7);
        // 8 coal with a count ratio of 0.5: every roll must be between 1 and 8 * 0.5 = 4.
        StackSizeFunction coal = new StackSizeFunction(new ItemStack(Items.COAL, 8), 10).setCountRatio(0.5F);
        // Fifty rolls with a fixed seed, so every run gives the same counts.
        for (int i = 0; i < 50; i++) {
            int count = coal.rollStack(random).stackSize;
            assertTrue(count + " of at most 4", count >= 1 && count <= 4);
        }
        StackSizeFunction sword = new StackSizeFunction(new ItemStack(Items.DIAMOND_SWORD), 1).enableEnchant();
        assertTrue(sword.rollStack(random).isItemEnchanted());
    }
}
