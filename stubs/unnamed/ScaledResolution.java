// Stand-in for the game's GUI scale: the largest factor that keeps the screen at least 320x240.
package unnamed;

public class ScaledResolution {
    private final int scaleFactor;
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft2 mc, int width, int height) {
        int factor = 1;
        // Ignores mc and so the GUI-scale option, which caps the factor in the game. The game also
        // rounds the scaled size up: 1366x768 gives factor 3 and a width of 455 here, 456 there.
        while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240) {
            ++factor;
        }
        this.scaleFactor = factor;
        this.scaledWidth = width / factor;
        this.scaledHeight = height / factor;
    }

    public int getScaledWidth() {
        return this.scaledWidth;
    }

    public int getScaledHeight() {
        return this.scaledHeight;
    }

    public int getScaleFactor() {
        return this.scaleFactor;
    }
}
