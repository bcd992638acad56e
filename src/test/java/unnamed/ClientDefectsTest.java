/*
 * Drives one shared running client through TestGame to check fixed client behaviour: key presses
 * go in through onKey and time passes through ticks. The player, world and module state are static
 * and shared across tests, so every test is framed by resetPlayer and undoes its own changes in
 * finally blocks. Config changes go through modules.json and windows.json next to
 * TestGame.configFile, and tests read them back with Gson. The window test instead runs the game
 * loop on its own thread and resizes the real window through xdotool.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.TestGame.ticks;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

// Six defects seen when the client was tried as a new user would, each through the running client.
public class ClientDefectsTest {
    /**
     * Starts the client once for the whole class; every test then shares that game, player and
     * world.
     */
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    /**
     * Back to the spawn, standing still and looking ahead, with no key held and no screen open.
     */
    @Before
    @After
    public void resetPlayer() {
        EventfulClientPlayer player = Minecraft2.player;
        player.capabilities.isFlying = false;
        player.noClip = false;
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.motionX = player.motionY = player.motionZ = 0.0D;
        player.rotationYaw = player.rotationPitch = 0.0F;
        TestGame.game.displayScreen(null);
        KeyBinding.unPressAllKeys();
    }

    private static Module2 module(String name) {
        return ClientMain.getModuleManager().getModules().getModuleByName(name);
    }

    private static void press(int key) {
        // Sends key down and then key up straight away, so a toggle binding fires once and no key
        // stays held into later ticks.
        TestGame.game.onKey(key, '\0', true);
        TestGame.game.onKey(key, '\0', false);
    }

    /**
     * How far ten ticks of W take the player from the spawn.
     */
    private static double walk() {
        resetAndLand();
        TestGame.game.onKey(Keyboard.KEY_W, 'w', true);
        ticks(10);
        TestGame.game.onKey(Keyboard.KEY_W, 'w', false);
        // Measured along z, the axis W moves the player along with the yaw of 0 that resetPlayer
        // sets.
        return Minecraft2.player.posZ - 0.5D;
    }

    private static void resetAndLand() {
        Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
        // One tick runs between the two identical resets, and the player is put back afterwards,
        // so the walk starts from the exact spawn with zero motion whatever that tick did.
        ticks(1);
        Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        Minecraft2.player.motionX = Minecraft2.player.motionY = Minecraft2.player.motionZ = 0.0D;
    }

    // 1: Freecam turned on in modules.json starts once the player is there, and V brings the player back.
    @Test
    public void freecamOnFromTheConfigStartsOnceThePlayerIsThere() throws Exception {
        File file = TestGame.configFile();
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // Sets Freecam active and binds it to V in the saved config; other modules' entries are
        // written back unchanged.
        for (JsonElement item : config.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("name").getAsString().equals("Freecam")) {
                item.getAsJsonObject().addProperty("active", true);
                item.getAsJsonObject().addProperty("key", Keyboard.KEY_V);
            }
        }
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        // A new start, as ClientMain.main makes it: the config loads before the world exists.
        Minecraft2.world = null;
        Minecraft2.player = null;
        // With world and player null, start loads the config before any world exists, so turning
        // Freecam on from the config has to wait for loadWorld.
        ClientMain.start();
        Module2 freecam = module("Freecam");
        try {
            TestGame.game.loadWorld();
            ticks(1);
            assertTrue(freecam.isEnabled());
            TestGame.game.onKey(Keyboard.KEY_W, 'w', true);
            ticks(5);
            TestGame.game.onKey(Keyboard.KEY_W, 'w', false);
            // Five ticks of W move the player past z 1.0 from a spawn z of 0.5, which shows
            // Freecam is running and taking movement.
            assertTrue(Minecraft2.player.posZ > 1.0D);
            press(Keyboard.KEY_V);
            assertFalse(freecam.isEnabled());
            // Turning Freecam off with V has to put the player back at the spawn position and
            // ground height from before Freecam moved.
            assertEquals(0.5D, Minecraft2.player.posZ, 1.0E-6D);
            assertEquals(World.GROUND, Minecraft2.player.posY, 1.0E-6D);
        } finally {
            // Clears the V binding and saves, so modules.json no longer binds Freecam to V for
            // later starts.
            freecam.getConfig().setKey(0);
            ClientMain.getModuleManager().getConfigManager().save();
        }
    }

    // After Fly on and off, W walks as far as before.
    @Test
    public void flyLeavesTheWalkingSpeedAsItWas() {
        double before = walk();
        // U toggles Fly, pressed once to turn it on and once, three ticks later, to turn it off.
        press(Keyboard.KEY_U);
        ticks(3);
        press(Keyboard.KEY_U);
        assertFalse(module("Fly").isEnabled());
        assertEquals(before, walk(), 1.0E-6D);
        // The range check keeps the comparison meaningful: two walks of zero distance would also
        // be equal.
        assertTrue(before > 1.0D && before < 3.0D);
    }

    // With the mode Phase, W against a wall takes the player through it.
    @Test
    public void phaseModeWalksThroughTheWall() {
        DistanceModule phase = (DistanceModule) module("Phase");
        // Mode index 1 is the Phase mode; index 0, restored in finally, is the one the module had
        // before.
        phase.setMode(phase.getModes().get(1));
        World world = Minecraft2.world;
        // Two stone blocks at feet and head height on z 3 make a wall the player cannot step over.
        world.setBlockState(new BlockPos(0, World.GROUND, 3), Blocks.STONE);
        world.setBlockState(new BlockPos(0, World.GROUND + 1, 3), Blocks.STONE);
        phase.toggle();
        try {
            TestGame.game.onKey(Keyboard.KEY_W, 'w', true);
            // Gives up after 60 ticks and stops early once the player is past z 4.5, which is
            // beyond the block spanning z 3 to 4.
            for (int i = 0; i < 60 && Minecraft2.player.posZ < 4.5D; i++) {
                ticks(1);
            }
            assertTrue("through the wall at z 3, at z " + Minecraft2.player.posZ, Minecraft2.player.posZ > 4.5D);
        } finally {
            TestGame.game.onKey(Keyboard.KEY_W, 'w', false);
            phase.toggle();
            phase.setMode(phase.getModes().get(0));
            world.setBlockToAir(new BlockPos(0, World.GROUND, 3));
            world.setBlockToAir(new BlockPos(0, World.GROUND + 1, 3));
        }
    }

    @SuppressWarnings("unchecked")
    private static ScrollableContainer frame(ClickGui gui, String title) throws Exception {
        // ClickGui keeps its frames in a private list, so it is read by reflection; a missing
        // title fails the test with AssertionError.
        Field frames = ClickGui.class.getDeclaredField("frames");
        frames.setAccessible(true);
        for (ScrollableContainer frame : (List<ScrollableContainer>) frames.get(gui)) {
            if (frame.getTitle().equals(title)) {
                return frame;
            }
        }
        throw new AssertionError("no frame " + title);
    }

    private static ClickGui openClickGui() throws Exception {
        TestGame.openWindow();
        press(Keyboard.KEY_RSHIFT);
        // Renders one frame before the screen is read, and the cast expects right shift to have
        // opened the click GUI.
        TestGame.game.renderFrame(0.0F);
        return (ClickGui) TestGame.game.currentScreen;
    }

    // A click where the COMBAT frame lies over the Themes frame reaches the COMBAT module there.
    @Test
    public void clickGoesToTheFrameOnTop() throws Exception {
        ClickGui gui = openClickGui();
        TextWidget panel = frame(gui, "COMBAT").getChildren().get(0);
        int x = panel.getX() + 5;
        int y = panel.getY() + 5;
        // The chosen point, 5 pixels into COMBAT's first entry, also lies inside the Themes frame,
        // so it tests overlap rather than an empty spot.
        assertTrue("the Themes frame lies below", frame(gui, "Themes").contains(x, y));
        Module2 combat = module(panel.getText());
        boolean enabled = combat.isEnabled();
        gui.mouseClicked(x, y, 0);
        gui.mouseReleased(x, y, 0);
        assertEquals(!enabled, combat.isEnabled());
        // A second click at the same point toggles the module back, leaving it as the test found
        // it.
        gui.mouseClicked(x, y, 0);
        gui.mouseReleased(x, y, 0);
        assertEquals(enabled, combat.isEnabled());
    }

    private static int[] savedPosition(String title) throws Exception {
        // windows.json sits in the same folder as the modules config and holds one item per
        // window, with its title, x and y.
        File file = new File(TestGame.configFile().getParentFile(), "windows.json");
        JsonObject windows = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement item : windows.getAsJsonArray("items")) {
            JsonObject window = item.getAsJsonObject();
            if (window.get("title").getAsString().equals(title)) {
                return new int[] {window.get("x").getAsInt(), window.get("y").getAsInt()};
            }
        }
        throw new AssertionError("no window " + title);
    }

    // One drag step of the WORLD frame's header is saved in windows.json.
    @Test
    public void draggedFramePositionIsSaved() throws Exception {
        ClickGui gui = openClickGui();
        ScrollableContainer world = frame(gui, "WORLD");
        int x = world.getX();
        int y = world.getY();
        // The press lands 10 pixels into the header and 3 down; the drag to x minus 30 and y plus
        // 153 moves the frame by minus 40 and plus 150, so its new corner is x minus 40, y plus
        // 150.
        gui.mouseClicked(x + 10, y + 3, 0);
        gui.mouseDragged(x - 30, y + 153);
        gui.mouseReleased(x - 30, y + 153, 0);
        try {
            assertEquals(x - 40, world.getX());
            int[] saved = savedPosition("WORLD");
            assertEquals(x - 40, saved[0]);
            assertEquals(y + 150, saved[1]);
        } finally {
            // Drags the header back from wherever it ended up, so the frame's original position is
            // restored on screen and in windows.json.
            gui.mouseClicked(world.getX() + 10, world.getY() + 3, 0);
            gui.mouseDragged(x + 10, y + 3);
            gui.mouseReleased(x + 10, y + 3, 0);
        }
    }

    private static String xdotool(String... args) {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        try {
            // Error output is merged into the output, and all of it is read before waitFor, so the
            // process cannot block on a full pipe.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return out;
        } catch (Exception e) {
            // Wrapped as unchecked so xdotool can be called inside the BooleanSupplier lambdas
            // passed to waitFor.
            throw new IllegalStateException(e);
        }
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks up to 100 times, 50 ms apart, about five seconds in all, and returns the result
        // of one last check.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    // The game's window resizes, and the display size and the click GUI's scaled size follow it;
    // F11 makes it full screen and back.
    @Test
    public void windowResizesAndTheScaledSizeFollows() throws Exception {
        String arch = System.getProperty("os.arch");
        // Each assumption skips the test rather than failing it when the machine cannot show and
        // resize a window.
        Assume.assumeTrue("LWJGL 2 natives exist for x86 only; this machine is " + arch, arch.contains("86") || arch.contains("amd64"));
        Assume.assumeTrue("no X display: run the tests under xvfb-run", System.getenv("DISPLAY") != null);
        Assume.assumeTrue("xdotool resizes the window: install the Debian package xdotool", new File("/usr/bin/xdotool").exists());
        TestGame.closeWindow();
        Minecraft2 game = TestGame.game;
        press(Keyboard.KEY_RSHIFT);
        ScreenBase gui = game.currentScreen;
        // Here the game runs its own loop on a separate thread while the test thread drives the
        // window from outside through xdotool.
        Thread loop = new Thread(game::run, "game loop");
        loop.start();
        try {
            assertTrue("the window opens", waitFor(() -> !xdotool("search", "--name", "^Game$").isEmpty()));
            String window = xdotool("search", "--name", "^Game$");
            assertTrue("the window can be resized", org.lwjgl.opengl.Display.isResizable());
            xdotool("windowsize", window, "1400", "600");
            assertTrue("the display follows the window", waitFor(() -> game.displayWidth == 1400 && game.displayHeight == 600));
            xdotool("windowfocus", window);
            xdotool("key", "F11");
            assertTrue("F11: full screen", waitFor(() -> game.displayWidth == 1280 && game.displayHeight == 1024));
            // The window is looked up by title again rather than through the earlier id, so the
            // key goes to whichever window now has that title.
            xdotool("windowfocus", xdotool("search", "--name", "^Game$"));
            xdotool("key", "F11");
            assertTrue("F11 again: the window as it was", waitFor(() -> game.displayWidth == 1400 && game.displayHeight == 600));
        } finally {
            game.shutdown();
            // Waits at most ten seconds for the loop to end after shutdown.
            loop.join(10000);
        }
        try {
            // 1400x600 in scaled units of 2: the frames six in a row, up to x 602, all show.
            assertEquals(700, gui.width);
            assertEquals(300, gui.height);
        } finally {
            // Restores the display size the other tests expect and closes the click GUI.
            game.displayWidth = 854;
            game.displayHeight = 480;
            game.displayScreen(null);
        }
    }
}
