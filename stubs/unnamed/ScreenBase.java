// Stand-in for the game's base screen: size, the game it belongs to, its buttons (drawn, and a press on one goes to actionPerformed), draw helpers and the input hooks the game loop calls.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ScreenBase extends Gui {
    public Minecraft2 minecraft;
    public int width;
    public int height;
    public FontRenderer fontRenderer;
    protected DefaultTheme itemRenderer = new DefaultTheme();
    public boolean allowUserInput;
    protected List buttonList = new ArrayList();
    private int eventButton = -1;
    private long lastMouseEvent;
    private TexturedButton selectedButton;

    public void setWorldAndResolution(Minecraft2 minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.fontRenderer = minecraft.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        this.initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (Object button : this.buttonList) {
            ((TexturedButton) button).drawButton(this.minecraft, mouseX, mouseY);
        }
    }

    /**
     * A button was pressed.
     */
    protected void actionPerformed(TexturedButton button) throws IOException {
    }

    /**
     * Draws nothing here; the game's screen darkens the world behind it, or draws its tiled
     * background when no world is loaded.
     */
    public void drawDefaultBackground() {
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    public boolean doesGuiPauseGame() {
        return true;
    }

    /**
     * Escape closes the screen.
     */
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.minecraft.displayScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (Object each : new ArrayList(this.buttonList)) {
                TexturedButton button = (TexturedButton) each;
                if (button.mousePressed(this.minecraft, mouseX, mouseY)) {
                    this.selectedButton = button;
                    this.minecraft.getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0F));
                    this.actionPerformed(button);
                    return;
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.selectedButton != null && state == 0) {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    public void scroll(int amount) {
    }

    /**
     * Hands the current LWJGL mouse event to the press, release, drag and wheel hooks, in screen
     * units.
     */
    public void handleMouseInput() {
        int x = Mouse.getEventX() * this.width / this.minecraft.displayWidth;
        int y = this.height - Mouse.getEventY() * this.height / this.minecraft.displayHeight - 1;
        int button = Mouse.getEventButton();
        try {
            if (Mouse.getEventButtonState()) {
                this.eventButton = button;
                this.lastMouseEvent = Minecraft2.getSystemTime();
                this.mouseClicked(x, y, button);
            } else if (button != -1) {
                this.eventButton = -1;
                this.mouseReleased(x, y, button);
            } else if (this.eventButton != -1 && this.lastMouseEvent > 0L) {
                this.mouseClickMove(x, y, this.eventButton, Minecraft2.getSystemTime() - this.lastMouseEvent);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The game's base screen leaves the wheel to its subclasses; this stub hands any wheel
        // movement to scroll as a single step, so a delta of 120 or 240 both give 1.
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            this.scroll(wheel > 0 ? 1 : -1);
        }
    }

    /**
     * A rectangle shaded from the top colour to the bottom one.
     */
    public void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glColor4f((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, (startColor >>> 24) / 255.0F);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glColor4f((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, (endColor >>> 24) / 255.0F);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glEnd();
        GL11.glPopAttrib();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The stand-in has no screen textures: the part of the texture is drawn as a plain light grey
     * panel.
     */
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_LIGHTING);
        drawRect(x, y, x + width, y + height, 0xFFC6C6C6);
        GL11.glPopAttrib();
    }

    public void drawSprite(int x, int y, Path sprite, int width, int height) {
    }

    /**
     * The stack's tooltip lines on a dark box beside the pointer.
     */
    protected void renderItemToolTip(ItemStack stack, int x, int y) {
        java.util.List<String> lines = stack.getTooltip(Minecraft2.player, false);
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, this.fontRenderer.getStringWidth(line));
        }
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // Unlike the game's hovering text, the box has no border and is not moved back inside the
        // screen near the right or bottom edge.
        drawRect(x + 10, y - 14, x + 16 + width, y - 10 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            this.fontRenderer.drawString(lines.get(i), x + 13, y - 12 + i * 10, i == 0 ? 0xFFFFFFFF : 0xFFAAAAAA);
        }
        GL11.glPopAttrib();
    }

    public static boolean isShiftKeyDown() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    /**
     * The same keys are checked on every system; the game's screen checks the command keys instead
     * on a Mac.
     */
    public static boolean isCtrlKeyDown() {
        return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
    }
}
