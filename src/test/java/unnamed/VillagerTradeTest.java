/*
 * Trades with villagers through the whole client and integrated server. A villager is built in the
 * server's world, the client player stands two blocks behind it looking along +z, and a right
 * click opens the merchant screen. Clicks on that screen are then checked against the server
 * player's container and inventory. Each test removes its villager from the server's entity list
 * and from the client world in a finally block, and closeScreen clears any screen and held stack
 * afterwards, because all tests share one game. Tests that draw the screen open a real window
 * first. The last test builds offers by hand and checks the trade slots without any world.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import io.netty.buffer.Unpooled;

// Trading with a villager: the villager stands in the server's world (the game runs the
// villager's side there), the client player right-clicks it and trades on the merchant screen.
public class VillagerTradeTest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    @After
    public void closeScreen() {
        if (TestGame.game.currentScreen != null) {
            // onGuiClosed runs before displayScreen(null), so the screen's own close handling
            // still happens.
            TestGame.game.currentScreen.onGuiClosed();
        }
        TestGame.game.displayScreen(null);
        // A stack left on the pointer by a trade would otherwise carry into the next test.
        Minecraft2.player.inventory.setItemStack(null);
    }

    /**
     * A villager of the career, past its first level as a saved world holds it, two blocks in
     * front of the player, who looks at it.
     */
    private static VillagerEntity2 villagerBeforeThePlayer(WorldServer server, int career) {
        VillagerEntity2 villager = new VillagerEntity2(server);
        // Career and level are set through readEntityFromNBT, the same path a loaded villager
        // takes, rather than through a constructor argument.
        NBTTagCompound saved = new NBTTagCompound();
        saved.setInteger("Career", career);
        saved.setInteger("CareerLevel", 1);
        villager.readEntityFromNBT(saved);
        // At z 2.5, with the player at z 0.5 and yaw and pitch both zero, the villager is straight
        // ahead in the player's view, where the right clicks in these tests must hit it.
        villager.setPosition(0.5D, World.GROUND, 2.5D);
        server.addEntity(villager);
        Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        Minecraft2.player.rotationYaw = Minecraft2.player.rotationPitch = 0.0F;
        return villager;
    }

    private static void click(MerchantScreen screen, int x, int y) throws Exception {
        // Press and release at the same point, then one tick, so the server has handled the click
        // before the caller asserts.
        screen.mouseClicked(x, y, 0);
        screen.mouseReleased(x, y, 0);
        TestGame.game.runTick();
    }

    private static void click(MerchantScreen screen, Slot slot) throws Exception {
        // Aims at the middle of a 16-pixel slot: a slot at xPos 8 on a screen with guiLeft 100 is
        // clicked at x 116.
        click(screen, screen.guiLeft + slot.xPos + 8, screen.guiTop + slot.yPos + 8);
    }

    @Test
    public void aTradeByWindowClicksOnTheOfferChosen() throws Exception {
        TestGame.openWindow();
        WorldServer server = TestGame.game.getIntegratedServer().world;
        PlayerData onServer = TestGame.game.getIntegratedServer().getPlayer("Player");
        // A farmer past its first level: pumpkins for an emerald, then an emerald for pumpkin pie.
        VillagerEntity2 farmer = villagerBeforeThePlayer(server, 1);
        EventfulClientPlayer player = Minecraft2.player;
        // The slot the pumpkins will land in is taken before /give, so the finally block can empty
        // exactly that slot.
        int slot = onServer.inventory.getFirstEmptyStack();
        try {
            TestGame.type("/give pumpkin 14");
            // Two ticks for the typed command to run on the server and for the stack to reach the
            // client.
            TestGame.game.runTick();
            TestGame.game.runTick();
            // True only when the click hit something, here the farmer.
            assertTrue(TestGame.game.rightClickMouse());
            TestGame.game.runTick();
            MerchantScreen screen = (MerchantScreen) TestGame.game.currentScreen;
            MerchantContainer container = screen.getContainer();
            // The first offer of the server-side farmer; the size of its buy stack is the price
            // checked later.
            MerchantRecipe offer = (MerchantRecipe) farmer.getRecipes(null).get(0);
            // If the farmer asks 10 pumpkins, 4 of the 14 must remain in the price slot after the
            // trade.
            int price = offer.getBuyItem().stackSize;

            // The next offer (pie for an emerald) chosen, the pumpkins in the price slot buy nothing.
            click(screen, screen.guiLeft + 160, screen.guiTop + 24);
            // The first click picks the pumpkins up from the player's slot, and the second drops
            // them into price slot 0.
            click(screen, container.findSlot(player.inventory, slot));
            click(screen, container.getSlot(0));
            // Slot 2 is the result slot; it stays empty on both sides because the chosen offer
            // wants an emerald, not pumpkins.
            assertNull(container.getSlot(2).getStack());
            assertNull("the server chose it too", onServer.openContainer.getSlot(2).getStack());
            // Back on the first offer, they buy an emerald, taken by a click.
            click(screen, screen.guiLeft + 12, screen.guiTop + 24);
            // The server recomputed the result when the offer changed back, without a new click on
            // the price slot.
            assertSame(Items.EMERALD, onServer.openContainer.getSlot(2).getStack().getItem());
            // Drawing needs the window opened at the start of this test.
            screen.drawScreen(0, 0, 0.0F);
            click(screen, container.getSlot(2));
            // Taking the result puts the emerald on the server player's pointer, not into an
            // inventory slot.
            assertSame(Items.EMERALD, onServer.inventory.getItemStack().getItem());
            assertEquals("the price is taken, the rest stays", 14 - price, onServer.openContainer.getSlot(0).getStack().stackSize);
            // The use is recorded on the very offer object read from the server's farmer.
            assertEquals(1, offer.getUses());
            // The offer count before the villager levels up, compared once the window is closed.
            int unlocked = farmer.getRecipes(null).size();

            // Escape closes the window: the villager is free, and after its first trade it thinks
            // for 40 ticks and unlocks new offers.
            TestGame.game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, (char) 27, true);
            // Sixty ticks cover the villager's 40 with 20 to spare.
            for (int i = 0; i < 60; i++) {
                TestGame.game.runTick();
            }
            assertNull(TestGame.game.currentScreen);
            assertNull(farmer.getCustomer());
            assertTrue(farmer.getRecipes(null).size() > unlocked);
        } finally {
            // Removed on both sides: directly from the server's list, and by id from the client
            // world, which holds its own entity.
            server.loadedEntityList.remove(farmer);
            Minecraft2.world.removeEntityById(farmer.getEntityId());
            // Empties whatever is left in the slot the pumpkins went to.
            onServer.inventory.setStack(slot, null);
        }
    }

    @Test
    public void aRightClickInTheWindowOpensTheServersVillagersOffers() {
        WorldServer server = TestGame.game.getIntegratedServer().world;
        // Built with the constructor taking 2 rather than through NBT; no window is opened, since
        // nothing here is drawn.
        VillagerEntity2 villager = new VillagerEntity2(server, 2);
        villager.setPosition(0.5D, World.GROUND, 2.5D);
        server.addEntity(villager);
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.rotationYaw = player.rotationPitch = 0.0F;
        try {
            // One tick first, so the client knows the new villager before the click looks for it.
            TestGame.game.runTick();
            assertTrue(TestGame.game.rightClickMouse());
            TestGame.game.runTick();
            MerchantScreen screen = (MerchantScreen) TestGame.game.currentScreen;
            // The screen's merchant is the client-side VillagerEntity, not the server's
            // VillagerEntity2, so its offers reached it over the connection.
            assertTrue("the client's merchant", screen.getMerchant() instanceof VillagerEntity);
            MerchantRecipeList offers = screen.getMerchant().getRecipes(player);
            MerchantRecipeList sent = villager.getRecipes(null);
            assertEquals(sent.size(), offers.size());
            // Same count and the same item sold by the first offer, so the list arrived complete
            // and in order.
            assertSame(((MerchantRecipe) sent.get(0)).getSellItem().getItem(), ((MerchantRecipe) offers.get(0)).getSellItem().getItem());
            assertTrue("the villager trades with the server's player", villager.getCustomer() instanceof PlayerData);
            // Escape closes the screen and tells the server, and the villager is free again.
            TestGame.game.onKey(org.lwjgl.input.Keyboard.KEY_ESCAPE, (char) 27, true);
            // Four ticks for the close to reach the server before the villager's customer is
            // checked.
            for (int i = 0; i < 4; i++) {
                TestGame.game.runTick();
            }
            assertNull(TestGame.game.currentScreen);
            assertNull(villager.getCustomer());
        } finally {
            server.loadedEntityList.remove(villager);
            Minecraft2.world.removeEntityById(villager.getEntityId());
        }
    }

    @Test
    public void aShepherdsWoolOffersAreShown() throws Exception {
        TestGame.openWindow();
        WorldServer server = TestGame.game.getIntegratedServer().world;
        // A shepherd (a farmer of the third career) as a saved world holds it, past its first level.
        VillagerEntity2 shepherd = villagerBeforeThePlayer(server, 3);
        EventfulClientPlayer player = Minecraft2.player;
        try {
            TestGame.game.runTick();
            assertTrue(TestGame.game.rightClickMouse());
            TestGame.game.runTick();
            MerchantScreen screen = (MerchantScreen) TestGame.game.currentScreen;
            // Drawing the screen needs the window opened above.
            screen.drawScreen(0, 0, 0.0F);
            MerchantRecipe offer = (MerchantRecipe) screen.getMerchant().getRecipes(player).get(0);
            // Without this check, a missing wool item and an offer that sells nothing would both
            // be null, and assertSame would pass.
            assertNotNull(Item.getItemFromBlock(Blocks.WOOL));
            assertSame(Item.getItemFromBlock(Blocks.WOOL), offer.getSellItem().getItem());
        } finally {
            server.loadedEntityList.remove(shepherd);
            Minecraft2.world.removeEntityById(shepherd.getEntityId());
        }
    }

    @Test
    public void breadDroppedBesideAVillagerGoesIntoItsInventory() {
        WorldServer server = TestGame.game.getIntegratedServer().world;
        VillagerEntity2 villager = villagerBeforeThePlayer(server, 1);
        PlayerData onServer = TestGame.game.getIntegratedServer().getPlayer("Player");
        // Client hotbar slot 0 matches the server slot the bread is put in, so Q drops the bread.
        Minecraft2.player.inventory.currentItem = 0;
        onServer.inventory.setStack(0, new ItemStack(Items.BREAD, 2));
        try {
            TestGame.game.runTick();
            TestGame.game.onKey(org.lwjgl.input.Keyboard.KEY_Q, 'q', true);
            for (int i = 0; i < 45; i++) {
                // Held where it stands: now and then it wanders off before the item can be taken.
                villager.setPosition(0.5D, World.GROUND, 2.5D);
                TestGame.game.runTick();
            }
            // Slot 0 of the villager's own inventory.
            assertSame(Items.BREAD, villager.getVillagerInventory().getStack(0).getItem());
        } finally {
            server.loadedEntityList.remove(villager);
            Minecraft2.world.removeEntityById(villager.getEntityId());
            onServer.inventory.setStack(0, null);
        }
    }

    @Test
    public void offersTooFewOrUsedUpGiveNothing() throws Exception {
        MerchantRecipeList offers = new MerchantRecipeList();
        // Three emeralds buy two bread.
        offers.add(new MerchantRecipe(new ItemStack(Items.EMERALD, 3), new ItemStack(Items.BREAD, 2)));
        // Twenty wheat buy an emerald, and the offer is marked used up before it is sent.
        MerchantRecipe used = new MerchantRecipe(new ItemStack(Items.WHEAT, 20), Items.EMERALD);
        used.markUsedUp();
        offers.add(used);

        // The offers reach the client as the game sends them, to the client's merchant.
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // Written and read back through a buffer, so the merchant's list is what the wire format
        // carries, including the used-up state.
        offers.writeToBuf(buffer);
        VillagerEntity merchant = new VillagerEntity(Minecraft2.player, null);
        merchant.setRecipes(MerchantRecipeList.readFromBuf(buffer));
        TradeInventory trade = new TradeInventory(Minecraft2.player, merchant);

        // Setting slot 0 recomputes result slot 2 at once, with no tick in between.
        trade.setStack(0, new ItemStack(Items.EMERALD, 2));
        assertNull("two emeralds are not the price of three", trade.getStack(2));
        trade.setStack(0, new ItemStack(Items.EMERALD, 3));
        assertSame(Items.BREAD, trade.getStack(2).getItem());
        // This matches the second offer's price exactly, but that offer is used up.
        trade.setStack(0, new ItemStack(Items.WHEAT, 20));
        assertNull("a used-up offer gives nothing", trade.getStack(2));
        // Only the second offer carries the used-up state; the first, read back from the buffer,
        // is still open.
        assertFalse(((MerchantRecipe) merchant.getRecipes(Minecraft2.player).get(0)).isMaxedOut());
    }
}
