/*
 * Shared setup for the test classes: start boots one game and client per process, lazily and under
 * a lock. Every other helper reads the static game it leaves behind, so start must run before
 * ticks, type, configFile or chatLines. openWindow adds a real display on top of the started game
 * and skips the test where none can exist, and closeWindow undoes it. ticks and type drive the
 * game as its loop and keyboard would, and chatLines reads the chat back through reflection. The
 * nested modules give the module scan something to find, one of them counting its enable and
 * disable calls.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game stand-in and the client once for the tests of a class (each class runs in a
 * process of its own, see pom.xml), as ClientMain.main does, without the window, in a data
 * folder of its own, and joins the stand-in world.
 */
public class TestGame {
    static Minecraft2 game;
    static File dataDir;
    private static boolean windowOpen;

    static synchronized Minecraft2 start() throws Exception {
        // Null only on the first call; because the method is synchronized, two callers cannot
        // create two games or two data folders.
        if (game == null) {
            dataDir = Files.createTempDirectory("client-test").toFile();
            // The game's data folder goes when the test process ends.
            File dir = dataDir;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> org.apache.commons.io.FileUtils.deleteQuietly(dir)));
            game = new Minecraft2(dataDir);
            game.savesWorld = false;
            ClientMain.start();
            game.loadWorld();
        }
        return game;
    }

    /**
     * Starts the game and opens its window, with the stencil buffer ChestESP draws through, once;
     * skips the calling test where no window can open.
     */
    static void openWindow() throws Exception {
        String arch = System.getProperty("os.arch");
        // The assumptions are checked before start, so a skipped test does not boot the game
        // either.
        org.junit.Assume.assumeTrue("LWJGL 2 natives exist for x86 only; this machine is " + arch, arch.contains("86") || arch.contains("amd64"));
        org.junit.Assume.assumeTrue("no X display: run the tests under xvfb-run", System.getenv("DISPLAY") != null);
        start();
        // The window is created once per process and reused by later tests until closeWindow
        // destroys it.
        if (!windowOpen) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(game.displayWidth, game.displayHeight));
            // Depth bits are requested along with the stencil bits; Display.create throws if no
            // pixel format matches, which fails the test rather than skipping it.
            org.lwjgl.opengl.Display.create(new org.lwjgl.opengl.PixelFormat().withDepthBits(24).withStencilBits(8));
            windowOpen = true;
        }
    }

    static void closeWindow() {
        if (windowOpen) {
            org.lwjgl.opengl.Display.destroy();
            windowOpen = false;
        }
    }

    /**
     * The game's ticks, one after another.
     */
    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            // One full game tick per call, so every count in the tests is a count of ticks, not of
            // time.
            game.runTick();
        }
    }

    /**
     * A chat line typed and sent as the user does it.
     */
    static void type(String line) {
        // The chat binding's own key code is used, so a rebound chat key still opens the chat
        // field.
        game.onKey(game.gameSettings.keyBindChat.getKeyCode(), 't', true);
        for (char c : line.toCharArray()) {
            // Key code 0 with the character, so only the character is typed into the field.
            game.onKey(0, c, true);
        }
        game.onKey(org.lwjgl.input.Keyboard.KEY_RETURN, '\r', true);
    }

    static File configFile() {
        // Valid only after start has set dataDir.
        return new File(dataDir, "client/modules.json");
    }

    /**
     * The unformatted lines of the game's chat, newest first.
     */
    static List<String> chatLines() throws Exception {
        // The history field is private, so it is read by reflection; if the field is renamed, this
        // throws NoSuchFieldException.
        Field field = ChatGui.class.getDeclaredField("chatHistory");
        field.setAccessible(true);
        List<String> lines = new ArrayList<String>();
        for (Object line : (List<?>) field.get(game.ingameGui.getChatGui())) {
            // Removes each section sign together with the character after it, which strips
            // formatting codes: a line stored as §aHello is returned as Hello.
            lines.add(((ChatLine) line).getComponent().getUnformattedText().replaceAll("\u00a7.", ""));
        }
        return lines;
    }

    /**
     * A module found by the scan; it counts its enable and disable calls.
     */
    public static class CountingModule extends Module2 {
        int enabled;
        int disabled;

        public CountingModule() {
            super(new FeatureModule("Counting", 37, java.awt.Color.WHITE), ModuleCategory.OTHER);
            // One numeric setting with default 4 and bounds 1 and 8.
            addSetting(new NumericSetting<Integer>("Range", 4, 1, 8));
        }

        @Override
        public void onEnable() {
            enabled++;
        }

        @Override
        public void onDisable() {
            disabled++;
        }
    }

    /**
     * A development module: the scan leaves it out unless the client runs in debug mode.
     */
    @RuntimeTypeMarker
    public static class DevModule extends Module2 {
        public DevModule() {
            super(new FeatureModule("Dev", 0, java.awt.Color.WHITE), ModuleCategory.OTHER);
        }
    }
}
