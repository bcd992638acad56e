package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

// The tab GUI on the HUD, driven by the arrow keys the game posts as KeyCodeWrapper.
public class TabGuiTest {
    /** Where TabGui draws its first panel, and the gap to the next, in GUI units. */
    private static final int LEFT = 2;
    private static final int TOP = 22;
    private static final int GAP = 4;

    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    private static List<TabPanel> panels() {
        return ClientMain.getInstance().getTabGui().getOpenPanels();
    }

    private static void press(int... keys) {
        for (int key : keys) {
            TestGame.game.onKey(key, '\0', true);
            TestGame.game.onKey(key, '\0', false);
        }
    }

    /**
     * Back to the categories, COMBAT selected; the chat lines of earlier tests faded, as they do
     * after ten seconds, so that none lies over the panels.
     */
    @Before
    public void backToTop() {
        TestGame.game.displayScreen(null);
        for (int i = 0; i < 200; i++) {
            TestGame.game.ingameGui.updateTick();
        }
        press(Keyboard.KEY_LEFT, Keyboard.KEY_LEFT, Keyboard.KEY_LEFT);
        while (panels().get(0).getSelectedIndex() != 0) {
            press(Keyboard.KEY_UP);
        }
    }

    private static Module2 module(String name) {
        return ClientMain.getModuleManager().getModules().getModuleByName(name);
    }

    private static String saved() throws Exception {
        return new String(Files.readAllBytes(TestGame.configFile().toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
    }

    /**
     * The colours of one row of an open panel, as drawn in a new frame: {red, green, blue} of
     * each pixel, at the window's scale.
     */
    private static int[][] row(int level, int row) {
        TestGame.game.renderFrame(0.0F);
        int x = LEFT;
        int y = TOP;
        for (int i = 0; i < level; i++) {
            x += panels().get(i).getWidth() + GAP;
            y += panels().get(i).getSelectedIndex() * panels().get(i).getRowHeight();
        }
        TabPanel panel = panels().get(level);
        int scale = new ScaledResolution(TestGame.game, TestGame.game.displayWidth, TestGame.game.displayHeight).getScaleFactor();
        int width = panel.getWidth() * scale;
        int height = panel.getRowHeight() * scale;
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        GL11.glReadPixels(x * scale, TestGame.game.displayHeight - (y + (row + 1) * panel.getRowHeight()) * scale, width, height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        int[][] colours = new int[width * height][];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = new int[] {pixels.get(i * 4) & 255, pixels.get(i * 4 + 1) & 255, pixels.get(i * 4 + 2) & 255};
        }
        return colours;
    }

    /**
     * How many pixels of the row have the colour, give or take a little.
     */
    private static int count(int[][] row, int r, int g, int b) {
        int n = 0;
        for (int[] c : row) {
            if (Math.abs(c[0] - r) < 6 && Math.abs(c[1] - g) < 6 && Math.abs(c[2] - b) < 6) {
                n++;
            }
        }
        return n;
    }

    /**
     * Pixels of the row in the theme's highlight colour (text drawn at full strength).
     */
    private static int highlighted(int[][] row) {
        int n = 0;
        for (int[] c : row) {
            if (c[1] > 200 && c[2] > 200 && c[0] < 80) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void downToMovementRightOnFlyTurnsItOn() throws Exception {
        Module2 fly = module("Fly");
        fly.setEnabled(false);
        // One row a category below the watermark; the selected one (COMBAT) on the lighter band.
        assertEquals(ModuleCategory.values().length, panels().get(0).getEntries().size());
        assertTrue(count(row(0, 0), 60, 84, 104) > 100);
        assertTrue(count(row(0, 1), 33, 49, 62) > 100);

        press(Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT);
        assertTrue(count(row(0, 1), 60, 84, 104) > 100);
        assertEquals(2, panels().size());
        assertEquals("Fly", ((Button) panels().get(1).getSelected()).getText());
        assertTrue(count(row(1, 0), 60, 84, 104) > 100);

        // Fly has neither modes nor booleans: Right turns it on, and the config records it.
        press(Keyboard.KEY_RIGHT);
        try {
            assertTrue(fly.isEnabled());
            assertEquals(2, panels().size());
            assertTrue(saved().contains("\"name\":\"Fly\",\"key\":22,\"enabled\":true,\"active\":true"));
        } finally {
            press(Keyboard.KEY_RIGHT);
        }
        assertFalse(fly.isEnabled());
    }

    @Test
    public void modeValuesShowTheCurrentOneAndRightPicksAnother() throws Exception {
        Module2 criticals = module("Criticals");
        // COMBAT: AntiBot, Criticals, Velocity; Right on Criticals opens its settings.
        press(Keyboard.KEY_RIGHT, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT);
        assertEquals(3, panels().size());
        assertFalse(criticals.isEnabled());
        List<Object> entries = panels().get(2).getEntries();
        assertEquals("Packet", ((ColoredWidget) entries.get(2)).getText());
        assertEquals("Jump", ((ColoredWidget) entries.get(3)).getText());
        assertTrue(highlighted(row(2, 2)) > 0);
        assertEquals(0, highlighted(row(2, 3)));

        press(Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT);
        try {
            assertEquals("Jump", criticals.getMode().getName());
            assertTrue(saved().contains("\"name\":\"Criticals\",\"key\":0,\"enabled\":true,\"active\":false,\"mode\":\"Jump\""));
            assertEquals(0, highlighted(row(2, 2)));
            assertTrue(highlighted(row(2, 3)) > 0);
        } finally {
            press(Keyboard.KEY_UP, Keyboard.KEY_RIGHT);
        }
        assertEquals("Packet", criticals.getMode().getName());
    }

    @Test
    public void rightOnABooleanFlipsItAndSaves() throws Exception {
        NametagsModule nametags = (NametagsModule) module("Nametags");
        // RENDER: ChestESP, Esp, Fullbright, Hud, Nametags.
        press(Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT, Keyboard.KEY_UP, Keyboard.KEY_RIGHT);
        assertSame(nametags, ((Button) panels().get(2).getSelected()).getTarget());
        press(Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT);
        try {
            assertFalse(nametags.armorToggle.getValue());
            assertFalse(nametags.isEnabled());
            assertTrue(saved().contains("{\"name\":\"Armor\",\"value\":false}"));
        } finally {
            press(Keyboard.KEY_RIGHT);
        }
        assertTrue(nametags.armorToggle.getValue());
    }

    @Test
    public void leftGoesBackALevelAndDoesNothingAtTheTop() {
        press(Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT);
        assertEquals(3, panels().size());
        press(Keyboard.KEY_LEFT);
        assertEquals(2, panels().size());
        assertEquals(1, panels().get(1).getSelectedIndex());
        press(Keyboard.KEY_LEFT, Keyboard.KEY_LEFT, Keyboard.KEY_LEFT);
        assertEquals(1, panels().size());
        assertEquals(2, panels().get(0).getSelectedIndex());
        // A key that is no arrow leaves the tab GUI as it is.
        press(Keyboard.KEY_F9);
        assertEquals(1, panels().size());
        assertEquals(2, panels().get(0).getSelectedIndex());
    }

    @Test
    public void selectionSkipsHeadingsAndWrapsRound() {
        // COMBAT, Criticals: the module, "Mode", Packet, Jump.
        press(Keyboard.KEY_UP);
        assertEquals(ModuleCategory.OTHER.ordinal(), panels().get(0).getSelectedIndex());
        press(Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT);
        TabPanel settings = panels().get(2);
        assertTrue(settings.getEntries().get(1) instanceof TextWidget);
        press(Keyboard.KEY_UP);
        assertEquals(3, settings.getSelectedIndex());
        press(Keyboard.KEY_DOWN);
        assertEquals(0, settings.getSelectedIndex());
        press(Keyboard.KEY_DOWN);
        assertEquals(2, settings.getSelectedIndex());
    }

    @Test
    public void aCentredThemeDrawsAHeadingWithoutAParent() {
        Theme centred = new Theme(ClientMain.getInstance().getTabGui().getRenderDispatcher().getFontRenderer(), new ThemeStyle(ThemeStyle.Alignment.CENTER, Color.WHITE, Color.CYAN), 20);
        TextRenderer2 renderer = new TextRenderer2() {
            @Override
            public RenderDispatcher getRenderItem() {
                return centred;
            }
        };
        // TabGui makes its "Mode" and setting headings without a parent.
        renderer.handle(new TextWidget("Mode", null, 0, 0, 70, 12));
    }
}
