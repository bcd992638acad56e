/*
 * Renders frames and counts the pixels in a 200 by 40 corner at the top right that differ from the
 * sky, comparing the Counting module disabled, enabled, and enabled but hidden through its config.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// On screen, the module list overlay lists the enabled modules at the top right of the frame.
public class OverlayTest {
    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    /**
     * Pixels of the frame's top-right corner that differ from the sky.
     */
    private static int drawnPixels() {
        TestGame.game.renderFrame(0.0F);
        int width = 200;
        int height = 40;
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        // y = height − 40 reads the top rows, because glReadPixels counts y from the bottom.
        GL11.glReadPixels(TestGame.game.displayWidth - width, TestGame.game.displayHeight - height, width, height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        int drawn = 0;
        for (int i = 0; i < width * height; i++) {
            int r = pixels.get(i * 4) & 255;
            int b = pixels.get(i * 4 + 2) & 255;
            // A pixel counts as drawn when red is more than 8 from 128 or blue is more than 8 from
            // 255; green is ignored.
            if (Math.abs(r - 128) > 8 || Math.abs(b - 255) > 8) {
                drawn++;
            }
        }
        return drawn;
    }

    @Test
    public void enabledModuleIsListed() {
        Module2 module = ClientMain.getModuleManager().getModules().getModuleByName("Counting");
        module.setEnabled(false);
        int before = drawnPixels();
        module.setEnabled(true);
        try {
            assertTrue(drawnPixels() > before + 50);
            // Disabling through the config hides the module from the list, bringing the count back
            // to at most the baseline.
            module.getConfig().setEnabled(false);
            assertTrue(drawnPixels() <= before);
        } finally {
            // Turns the config back on and disables the module, the state the test began with.
            module.getConfig().setEnabled(true);
            module.setEnabled(false);
        }
    }
}
