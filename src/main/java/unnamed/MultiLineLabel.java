/*
 * Draws a block of text lines stacked 10 pixels apart and centred vertically in the label's
 * height. Each line is translated when added. Lines are either left-aligned at x or centred on the
 * label's horizontal middle. An optional bordered background is drawn first.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class MultiLineLabel extends Gui {
    protected int width;
    protected int height;

    public int x;
    public int y;
    private List lines;
    public int index;
    private boolean centered;
    public boolean visible;
    private boolean drawBorder;
    private int textColor;
    private int backgroundColor;
    private int borderColor;
    private int borderColorBottom;
    private FontRenderer fontRenderer;
    private int padding;

    /**
     * Width and height first get defaults of 200 and 20, which the arguments then overwrite.
     * Background and border colours start at -1 and padding at 0.
     */
    public MultiLineLabel(FontRenderer fontRendererIn, int indexIn, int xIn, int yIn, int widthIn, int heightIn, int textColorIn) {
        this.width = 200;
        this.height = 20;
        this.visible = true;
        this.fontRenderer = fontRendererIn;
        this.index = indexIn;
        this.x = xIn;
        this.y = yIn;
        this.width = widthIn;
        this.height = heightIn;
        this.lines = Lists.newArrayList();
        this.centered = false;
        this.drawBorder = false;
        this.textColor = textColorIn;
        this.backgroundColor = -1;
        this.borderColor = -1;
        this.borderColorBottom = -1;
        this.padding = 0;
    }

    public void addLine(String line) {
        // Stores the translated text, not the key, so rendering uses the translation as it was
        // when the line was added.
        lines.add(Translations.translate(line));
    }

    public MultiLineLabel setCentered() {
        this.centered = true;
        return this;
    }

    public void render(Minecraft2 mc, int mouseX, int mouseY) {
        if(visible) {
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparate(770, 771, 1, 0);
            renderBackground(mc, mouseX, mouseY);
            // Start height is half the height plus half the padding, minus half the stack of lines
            // at 10 pixels each. With height 20, padding 0 and three lines, l is 10 and lineY is y
            // + 10 - 15 = y - 5, which puts the lines at y - 5, y + 5 and y + 15.
            int l = this.height / 2 + this.padding /2;
            int lineY = y + l - lines.size() * 10 / 2;
            for(int index = 0; index < lines.size(); ++index) {
                if (centered) {
                    this.drawCenteredString(this.fontRenderer, (String) lines.get(index), (this.x + this.width / 2), (lineY + index * 10), textColor);
                } else {
                    this.drawString(this.fontRenderer, (String) lines.get(index), this.x, (lineY + index * 10), textColor);
                }
            }
        }

    }

    protected void renderBackground(Minecraft2 mcIn, int mouseX, int mouseY) {
        // The box grows by padding on every side. The top and left edges use borderColor, and the
        // bottom and right edges use borderColorBottom.
        if (this.drawBorder) {
            int i = this.width + this.padding * 2;
            int j = this.height + this.padding * 2;
            int k = this.x - this.padding;
            int l = this.y - this.padding;
            drawRect(k, l, k + i, l + j, this.backgroundColor);
            this.drawHorizontalLine(k, k + i, l, this.borderColor);
            this.drawHorizontalLine(k, k + i, l + j, this.borderColorBottom);
            this.drawVerticalLine(k, l, l + j, this.borderColor);
            this.drawVerticalLine(k + i, l, l + j, this.borderColorBottom);

        }
    }

}
