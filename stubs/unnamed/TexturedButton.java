// Stand-in for the game's GUI button: its id, bounds and label, drawn as a grey box with the label centred.
package unnamed;

public class TexturedButton extends Gui {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String displayString;

    public TexturedButton(int id, int x, int y, int width, int height, String displayString) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayString = displayString;
    }

    public void drawButton(Minecraft2 mc, int mouseX, int mouseY) {
        drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF555555);
        drawCenteredString(mc.fontRenderer, this.displayString, this.x + this.width / 2, this.y + (this.height - 8) / 2, -1);
    }
}
