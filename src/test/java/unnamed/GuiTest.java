/*
 * Drives the client's screens through TestGame. A key press opens ClickGui or the navigator,
 * renderFrame lays the screen out, and mouse calls made straight on the screen toggle the module
 * named Counting or move a frame. The click GUI also writes these changes to the json files beside
 * the config, which the test reads back. openWindow must run first, and closeScreen shuts the
 * screen and turns Counting off after every test, so each test starts from the same state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

// The click GUI and the navigator open by their keys, draw, and change the modules.
public class GuiTest {
    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    @After
    public void closeScreen() {
        TestGame.game.displayScreen(null);
        counting().setEnabled(false);
    }

    private static Module2 counting() {
        return ClientMain.getModuleManager().getModules().getModuleByName("Counting");
    }

    private static String saved(String file) throws Exception {
        // All whitespace is stripped, so the contains checks hold however the file is indented.
        return new String(Files.readAllBytes(TestGame.configFile().toPath().resolveSibling(file)), StandardCharsets.UTF_8).replaceAll("\\s", "");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clickGuiTogglesModulesAndDragsFrames() throws Exception {
        TestGame.game.onKey(Keyboard.KEY_RSHIFT, '\0', true);
        ClickGui gui = (ClickGui) TestGame.game.currentScreen;
        TestGame.game.renderFrame(0.0F);

        CollapsiblePanel panel = null;
        // frames is private, so it is read by reflection to find the panel whose text is Counting;
        // if none matches, panel stays null and the next line throws.
        java.lang.reflect.Field frames = ClickGui.class.getDeclaredField("frames");
        frames.setAccessible(true);
        for (ScrollableContainer frame : (List<ScrollableContainer>) frames.get(gui)) {
            for (TextWidget child : frame.getChildren()) {
                if ("Counting".equals(child.getText())) {
                    panel = (CollapsiblePanel) child;
                }
            }
        }
        ScrollableContainer frame = (ScrollableContainer) panel.getParent();
        // The frame scrolls 4 at a time, rendering after each step so the panel's position
        // updates, until a point 5, 5 inside the panel lies in the visible content. The loop gives
        // up after 50 steps.
        for (int i = 0; i < 50 && !frame.isInsideContent(panel.getX() + 5, panel.getY() + 5); i++) {
            frame.scroll(-4);
            TestGame.game.renderFrame(0.0F);
        }
        gui.mouseClicked(panel.getX() + 5, panel.getY() + 5, 0);
        assertTrue(counting().isEnabled());
        // The file is read straight after the click, so the click itself must have saved it.
        assertTrue(saved("modules.json").contains("\"name\":\"Counting\",\"key\":37,\"enabled\":true,\"active\":true"));

        // A click at 700, 200 leaves Counting on.
        gui.mouseClicked(700, 200, 0);
        assertTrue(counting().isEnabled());

        // The press lands on the header of the frame titled OTHER, and the drags move it. The
        // saved position is checked before mouseReleased, so the drag itself must write
        // windows.json.
        gui.mouseClicked(560, 30, 0);
        gui.mouseDragged(600, 90);
        gui.mouseDragged(600, 90);
        assertTrue(saved("windows.json"), saved("windows.json").contains("{\"title\":\"OTHER\",\"x\":560,\"y\":80"));
        gui.mouseReleased(600, 90, 0);

        TestGame.game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        assertEquals(null, TestGame.game.currentScreen);
    }

    @Test
    public void navigatorTilesAreSortedScrollAndToggle() {
        TestGame.game.onKey(Keyboard.KEY_RCONTROL, '\0', true);
        ClickGuiScreen navigator = (ClickGuiScreen) TestGame.game.currentScreen;
        TestGame.game.renderFrame(0.0F);

        List<String> names = new ArrayList<String>();
        for (Module2 module : ClientMain.getModuleManager().getModules().getItems()) {
            names.add(module.getName());
        }
        Collections.sort(names);
        int index = names.indexOf("Counting");
        // Tiles sit two to a row, 51 apart, starting at x 271 and y 1, in name order; the + 25
        // aims at a tile's middle. For index 5: x = 271 + 51 + 25 = 347 and y = 1 + 2 * 51 + 25 =
        // 128.
        int x = 271 + index % 2 * 51 + 25;
        int y = 1 + index / 2 * 51 + 25;

        // 200 to the left of the tile hits no tile, so Counting stays off.
        navigator.mouseClicked(x - 200, y, 0);
        assertFalse(counting().isEnabled());
        // The fifth row starts below the panel's clipped lower edge (y 194): out of sight, it takes
        // no click.
        navigator.mouseClicked(x, 1 + 4 * 51 + 25, 0);
        // Indices 8 and 9 are the fifth row; 8 + index % 2 picks the tile in Counting's column,
        // the one the click aimed at.
        assertFalse(ClientMain.getModuleManager().getModules().getModuleByName(names.get(8 + index % 2)).isEnabled());
        navigator.mouseClicked(x, y, 0);
        assertTrue(counting().isEnabled());

        navigator.scroll(-1000);
        TestGame.game.renderFrame(0.0F);
        int last = names.size() - 1;
        Module2 lastModule = ClientMain.getModuleManager().getModules().getModuleByName(names.get(last));
        int lastX = 271 + last % 2 * 51 + 25;
        // At full scroll every tile sits getMaxScroll higher, so that offset is subtracted. Two
        // clicks turn the last module on and then off again.
        int lastY = 1 + last / 2 * 51 + 25 - navigator.getMaxScroll();
        navigator.mouseClicked(lastX, lastY, 0);
        assertTrue(lastModule.isEnabled());
        navigator.mouseClicked(lastX, lastY, 0);
        assertFalse(lastModule.isEnabled());

        navigator.scroll(1000);
        TestGame.game.renderFrame(0.0F);
        // Scrolled back to the top, the first coordinates hit Counting again and turn it off.
        navigator.mouseClicked(x, y, 0);
        assertFalse(counting().isEnabled());
    }
}
