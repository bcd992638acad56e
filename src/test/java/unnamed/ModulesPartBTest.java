/*
 * Drives modules through the running client: each test enables a module, moves time with ticks or
 * keys, then checks the player's position, the packets recorded in the connection's sent list, or
 * colours read back from a rendered frame. The client starts once for the class. resetPlayer runs
 * before and after every test, so each one begins at spawn with no keys held, no screen open and
 * an empty sent list. The world and modules are shared by all tests, so every block, chest or
 * setting a test changes is undone in its finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

// Phase, InvMove, Hud, Esp, ChestESP, ChestStealer and Jesus (Terrain and Nametags have their own), each
// through the running client on the stand-in game.
public class ModulesPartBTest {
    /**
     * Runs once before any test, so all tests share one client, one world and one set of modules.
     */
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    /**
     * Back to the spawn, standing still and looking ahead, with nothing sent yet.
     */
    @Before
    @After
    public void resetPlayer() {
        EventfulClientPlayer player = Minecraft2.player;
        player.capabilities.isFlying = false;
        player.noClip = false;
        player.isCollidedHorizontally = false;
        // Spawn is x 0.5, z 0.5, the centre of block 0, 0, at the ground height the world defines.
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.motionX = player.motionY = player.motionZ = 0.0D;
        player.rotationYaw = player.rotationPitch = 0.0F;
        player.fallDistance = 0.0F;
        // Closes any screen a test left open, such as the chest or chat screens in the
        // ChestStealer and InvMove tests.
        TestGame.game.displayScreen(null);
        // Releases keys a test still holds, such as W in the Phase test, which would otherwise
        // keep walking the player.
        KeyBinding.unPressAllKeys();
        // Clearing the recorded packets lets each test count only the packets it caused.
        sent().clear();
    }

    /**
     * Looks the module up by its display name; callers cast the result when they need a subclass's
     * settings.
     */
    private static Module2 module(String name) {
        return ClientMain.getModuleManager().getModules().getModuleByName(name);
    }

    /**
     * Packets the client sent, in order; resetPlayer clears the list between tests.
     */
    private static List<Packet> sent() {
        return Minecraft2.player.connection.sentPackets;
    }

    /**
     * Feeds a key event to the game with no character, so key bindings see the key pressed or
     * released.
     */
    private static void key(int key, boolean down) {
        TestGame.game.onKey(key, '\0', down);
    }

    /**
     * Renders a frame and counts the pixels of the given area (window coordinates, from the
     * bottom left) that are close to the colour.
     */
    private static int pixels(int x, int y, int w, int h, int r, int g, int b) {
        TestGame.game.renderFrame(0.0F);
        // Four bytes per pixel (RGBA), filled from the frame that was just drawn.
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        GL11.glReadPixels(x, y, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        int count = 0;
        for (int i = 0; i < w * h; i++) {
            // The & 255 turns the signed byte back into 0 to 255 before taking the difference;
            // alpha is read but never compared.
            int dr = (buffer.get(i * 4) & 255) - r;
            int dg = (buffer.get(i * 4 + 1) & 255) - g;
            int db = (buffer.get(i * 4 + 2) & 255) - b;
            // A pixel counts when the summed channel distance is under 60; for example, target red
            // (255, 0, 0) against a pixel (230, 20, 10) gives 25 + 20 + 10 = 55, which counts.
            if (Math.abs(dr) + Math.abs(dg) + Math.abs(db) < 60) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void phaseSkipsThroughTheWallAheadOnly() {
        // Mode 0 with a distance of 2; walking from z 0.5, the player reaches the wall at z 3
        // after a few ticks.
        DistanceModule phase = (DistanceModule) module("Phase");
        phase.setMode(phase.getModes().get(0));
        NumericSetting.setFromNumber(2.0D, phase.distance);
        World world = Minecraft2.world;
        // Two blocks stacked at y 64 and 65, so the wall blocks the player's whole height.
        world.setBlockState(new BlockPos(0, 64, 3), Blocks.STONE);
        world.setBlockState(new BlockPos(0, 65, 3), Blocks.STONE);
        phase.toggle();
        try {
            key(Keyboard.KEY_W, true);
            double z = Minecraft2.player.posZ;
            ticks(3);
            // No wall touched yet: the player walks, a little each tick.
            assertTrue(Minecraft2.player.posZ > z && Minecraft2.player.posZ < z + 1.0D);
            // Allows at most 20 ticks to reach the wall and stops early once z reaches 3.
            for (int i = 0; i < 20 && Minecraft2.player.posZ < 3.0D; i++) {
                ticks(1);
            }
            // A z past 4 means the player ended beyond the wall block, which spans z 3 to 4.
            assertTrue("through the wall at z 3", Minecraft2.player.posZ > 4.0D);
        } finally {
            // The second toggle disables Phase; both blocks are then removed so later tests walk
            // on open ground.
            phase.toggle();
            world.setBlockToAir(new BlockPos(0, 64, 3));
            world.setBlockToAir(new BlockPos(0, 65, 3));
        }
    }

    @Test
    public void jesusWalksOnWaterUnlessSneaking() {
        World world = Minecraft2.world;
        // A 5 by 5 pool two blocks deep under spawn replaces the ground layers at y 62 and 63, so
        // the player stands over liquid.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.setBlockState(new BlockPos(x, 63, z), new LiquidBlock());
                world.setBlockState(new BlockPos(x, 62, z), new LiquidBlock());
            }
        }
        Module2 jesus = module("Jesus");
        jesus.toggle();
        try {
            // The 21 ticks give the module time to hold the player level and to send several
            // movement packets.
            ticks(21);
            assertEquals(World.GROUND, Minecraft2.player.posY, 1.0E-6D);
            boolean bobbed = false;
            for (Packet packet : sent()) {
                // Matches any movement packet whose Y is 0.01 away from ground height in either
                // direction; for example, ground minus 0.01 gives |−0.01| − 0.01 = 0, below the
                // 1e-6 tolerance.
                bobbed |= packet instanceof C03PacketPlayer && Math.abs(Math.abs(((C03PacketPlayer) packet).getY() - World.GROUND) - 0.01D) < 1.0E-6D;
            }
            assertTrue("sent Y alternates by 0.01 on the water", bobbed);
            // Sneaking lets the player sink in.
            key(Keyboard.KEY_LSHIFT, true);
            ticks(5);
            // A drop of more than 0.1 within 5 ticks shows the player is no longer held up.
            assertTrue(Minecraft2.player.posY < World.GROUND - 0.1D);
        } finally {
            jesus.toggle();
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    // Puts stone back, not air, because the other tests walk on this ground.
                    world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE);
                    world.setBlockState(new BlockPos(x, 62, z), Blocks.STONE);
                }
            }
        }
    }

    /**
     * The chest's window as the server opens it: the open-window packet, then its stacks.
     */
    private static Container2 openChestWindow(int windowId, ChestTileEntity chest) {
        // The open-window packet is received before the items packet, and both carry the same
        // window id.
        Minecraft2.player.connection.receivePacket(new WindowPacket(windowId, "minecraft:chest", chest.getName(), 27));
        java.util.List<ItemStack> stacks = new java.util.ArrayList<ItemStack>();
        // Builds 63 stacks: the chest's 27 slots, then 36 player inventory slots sent empty.
        for (int i = 0; i < 27 + 36; i++) {
            stacks.add(i < 27 ? chest.getStack(i) : null);
        }
        Minecraft2.player.connection.receivePacket(new WindowItemsPacket(windowId, stacks));
        // Returns the container the player has open once both packets have been handled.
        return Minecraft2.player.openContainer;
    }

    @Test
    public void chestStealerEmptiesTheOpenedChestEveryTwoTicks() {
        ChestTileEntity chest = new ChestTileEntity();
        // The chest sits beside spawn with stacks only in slots 0 and 4, so two clicks empty it.
        Minecraft2.world.setTileEntity(new BlockPos(-3, 64, 3), new BlockChest(0), chest);
        Item item = new Item();
        chest.setStack(0, new ItemStack(item, 5));
        chest.setStack(4, new ItemStack(item, 7));
        Module2 stealer = module("ChestStealer");
        stealer.toggle();
        try {
            openChestWindow(7, chest);
            // The user closed the chest at once: the stealer clicks nothing.
            TestGame.game.displayScreen(null);
            // Four ticks give the stealer time to click had the screen still been shown.
            ticks(4);
            assertTrue(sent().stream().noneMatch(p -> p instanceof ClickWindowPacket));
            Container2 window = openChestWindow(8, chest);
            // The player's own first row, below the chest's 27 slots, is left alone.
            window.getSlot(27).putStack(new ItemStack(new Item(), 3));
            // The second opening shows the chest screen, and the stealer takes stacks while it
            // stays shown.
            assertTrue(TestGame.game.currentScreen instanceof ChestScreen);
            ticks(8);
            // Eight ticks at one click every two ticks would allow four clicks, but only the two
            // filled chest slots are clicked.
            assertEquals(2, sent().stream().filter(p -> p instanceof ClickWindowPacket).count());
            assertNull(window.getSlot(0).getStack());
            assertNull(window.getSlot(4).getStack());
            assertEquals(3, window.getSlot(27).getStack().stackSize);
            // Once the chest slots are empty the screen closes and a close request is sent.
            assertNull("closed when empty", TestGame.game.currentScreen);
            assertTrue(sent().stream().anyMatch(p -> p instanceof CloseWindowRequestPacket));
        } finally {
            stealer.toggle();
            // Removes the chest entity and its block, and resets the main inventory, where the
            // taken stacks may have landed.
            Minecraft2.world.loadedTileEntityList.remove(chest);
            Minecraft2.world.setBlockToAir(new BlockPos(-3, 64, 3));
            Minecraft2.player.inventory.mainInventory = new ItemStack[36];
        }
    }

    @Test
    public void invMoveKeepsWalkingInAContainerScreen() throws Exception {
        TestGame.openWindow();
        // Robot presses the key at the operating-system level, so the window's keyboard state
        // shows W held; the key helper only feeds the game.
        java.awt.Robot robot = new java.awt.Robot();
        Module2 invMove = module("InvMove");
        invMove.toggle();
        try {
            // The chat is not a container screen: the held key does not move the player.
            TestGame.game.displayScreen(new ChatScreen());
            robot.mouseMove(640, 512);
            robot.keyPress(java.awt.event.KeyEvent.VK_W);
            // The sleep lets the system deliver the key event, and processMessages pulls it into
            // LWJGL before the ticks run.
            Thread.sleep(200);
            Display.processMessages();
            ticks(3);
            // The player is still at spawn z 0.5 while chat is open, even with W held.
            assertEquals(0.5D, Minecraft2.player.posZ, 1.0E-6D);
            // Opens a chest screen for the chest at 2, 64, 6, which is already in the world.
            TestGame.game.displayScreen(new ChestScreen(Minecraft2.player.inventory, (ChestTileEntity) Minecraft2.world.getTileEntity(new BlockPos(2, 64, 6))));
            ticks(3);
            // A z past 0.6 after three ticks shows the player walked forward with the key still
            // held.
            assertTrue(Minecraft2.player.posZ > 0.6D);
        } finally {
            // Releasing the key and pumping messages again keeps W from staying down in later
            // tests.
            robot.keyRelease(java.awt.event.KeyEvent.VK_W);
            Thread.sleep(100);
            Display.processMessages();
            invMove.toggle();
        }
    }

    @Test
    public void hudListsPotionEffectsAtTheBottomRight() throws Exception {
        TestGame.openWindow();
        HudModule hud = (HudModule) module("Hud");
        // A speed effect lasting 600 ticks at amplifier 1, so it is listed for the whole test.
        Minecraft2.player.addPotionEffect(new PotionEffect(Potion.moveSpeed.id, 600, 1));
        int w = 200;
        int h = 30;
        // A 200 by 30 strip at the right edge; glReadPixels counts y from the bottom, so y 0 is
        // the bottom edge of the window.
        int x = TestGame.game.displayWidth - w;
        int color = Potion.moveSpeed.getLiquidColor();
        hud.toggle();
        try {
            // Splits the potion's liquid colour into red, green and blue bytes; for example,
            // 0x7CAFC6 gives 124, 175 and 198.
            int drawn = pixels(x, 0, w, h, color >> 16 & 255, color >> 8 & 255, color & 255);
            assertTrue(drawn > 20);
            // With the setting off, no effect is listed.
            hud.statusEffect.setValue(false);
            assertEquals(0, pixels(x, 0, w, h, color >> 16 & 255, color >> 8 & 255, color & 255));
        } finally {
            // Turns the setting back on before disabling Hud, so later tests see it on.
            hud.statusEffect.setValue(true);
            hud.toggle();
        }
    }

    @Test
    public void espBoxesTheOtherPlayerInItsColour() throws Exception {
        TestGame.openWindow();
        EspModule esp = (EspModule) module("Esp");
        esp.setMode(esp.getModes().get(0));
        // Past the maximum the slider stops at 255.
        NumericSetting.setFromNumber(300, esp.redSetting);
        assertEquals(255, (int) esp.redSetting.getValue());
        // Full opacity keeps the red of the box from being blended with what is behind it.
        NumericSetting.setFromNumber(255, esp.opacitySetting);
        int w = TestGame.game.displayWidth;
        int h = TestGame.game.displayHeight;
        // Red pixels already on screen before Esp draws, used as the baseline.
        int before = pixels(0, 0, w, h, 255, 0, 0);
        esp.toggle();
        try {
            // Mode 0 draws the box and must add over 200 red pixels; mode 1 draws the tracer, a
            // thin line, and needs only 20.
            assertTrue(pixels(0, 0, w, h, 255, 0, 0) > before + 200);
            esp.setMode(esp.getModes().get(1));
            assertTrue("the tracer", pixels(0, 0, w, h, 255, 0, 0) > before + 20);
            // After Nametags' drawing, the tracer and the box keep their red.
            module("Nametags").toggle();
            assertTrue("the tracer after Nametags", pixels(0, 0, w, h, 255, 0, 0) > before + 20);
            esp.setMode(esp.getModes().get(0));
            assertTrue("the box after Nametags", pixels(0, 0, w, h, 255, 0, 0) > before + 200);
        } finally {
            if (module("Nametags").isEnabled()) {
                module("Nametags").toggle();
            }
            esp.toggle();
            esp.setMode(esp.getModes().get(0));
            // Resets red to 0 and opacity to 40 once the test ends.
            NumericSetting.setFromNumber(0, esp.redSetting);
            NumericSetting.setFromNumber(40, esp.opacitySetting);
        }
    }

    @Test
    public void chestEspOutlinesTheChestOnceOneIsFound() throws Exception {
        TestGame.openWindow();
        Module2 chestEsp = module("ChestESP");
        int w = TestGame.game.displayWidth;
        int h = TestGame.game.displayHeight;
        // Baseline count of the outline colour before the module is enabled.
        int before = pixels(0, 0, w, h, 37, 83, 118);
        chestEsp.toggle();
        try {
            // No tick since it was enabled: no chest found yet, nothing drawn.
            assertEquals(before, pixels(0, 0, w, h, 37, 83, 118));
            ticks(1);
            // After one tick, more than 50 extra pixels of the outline colour show that the chest
            // near spawn is drawn.
            assertTrue(pixels(0, 0, w, h, 37, 83, 118) > before + 50);
        } finally {
            chestEsp.toggle();
        }
    }
}
