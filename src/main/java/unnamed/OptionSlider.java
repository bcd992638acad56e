/*
 * A 150 by 20 slider button that maps a stored fraction from 0 to 1 onto a float range between min
 * and max. Presses and drags set the fraction from the cursor, clamp it, refresh the label and
 * report the real value to the OptionCallback. Dragging stays on from a press until mouseReleased,
 * and while it is on, drawExtra follows the mouse on each draw.
 */
package unnamed;

public class OptionSlider extends TexturedButton {

    /**
     * The value of this slider control.
     */
    private float sliderValue = 1.0F;

    /**
     * Is this slider control being dragged.
     */
    public boolean dragging;
    private String label;
    private final float minValue;
    private final float maxValue;
    private final OptionPage.OptionCallback callback;
    private OptionSlider.ValueFormatter formatter;

    public OptionSlider(OptionPage.OptionCallback callback, int id, int x, int y, String label, float min, float max, float val, OptionSlider.ValueFormatter formatter) {
        super(id, x, y, 150, 20, "");
        this.label = label;
        this.minValue = min;
        this.maxValue = max;
        // min and max must differ, or the fraction becomes NaN or infinite. For min 0, max 200 and
        // val 50 the fraction is 0.25, and getValue maps it back to 0 + 200 * 0.25 = 50.
        this.sliderValue = (val - min) / (max - min);
        this.formatter = formatter;
        this.callback = callback;
        this.displayString = this.buildMessage();
    }

    public float getValue() {
        return this.minValue + (this.maxValue - this.minValue) * this.sliderValue;
    }

    /**
     * The value is not clamped, so a value outside min..max yields a fraction outside 0..1. The
     * callback is told only when fromCallback is true, whereas setFraction always tells it.
     */
    public void setValue(float x, boolean fromCallback) {
        this.sliderValue = (x - this.minValue) / (this.maxValue - this.minValue);
        this.displayString = this.buildMessage();
        if (fromCallback) this.callback.onValueChanged(this.buttonId, this.getValue());
    }

    public float getFraction() {
        return this.sliderValue;
    }

    private String buildMessage() {
        // Without a formatter the text is the translated label, a colon and the raw float value.
        return this.formatter == null ? Translations.translate(this.label) + ": " + this.getValue() : this.formatter.format(this.buttonId, Translations.translate(this.label), this.getValue());
    }

    @Override
    protected int getHoverState(boolean mouseOverButton) {
        return 0;
    }

    @Override
    protected void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
        if (this.visible) {
            if (this.dragging) {
                // The track starts at xPosition + 4 and runs width - 8 pixels. For width 150,
                // mouseX = xPosition + 75 gives 71 / 142 = 0.5.
                this.sliderValue = (float) (mouseX - (this.xPosition + 4)) / (float) (this.width - 8);
                if (this.sliderValue < 0.0F) {
                    this.sliderValue = 0.0F;
                }

                if (this.sliderValue > 1.0F) {
                    this.sliderValue = 1.0F;
                }

                this.displayString = this.buildMessage();
                this.callback.onValueChanged(this.buttonId, this.getValue());
            }

            GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
            // The knob is drawn as two 4-pixel halves taken from texture columns 0 and 196 at row
            // 66. Its left edge sits at fraction * (width - 8), so at fraction 1 the knob ends
            // flush with the right edge.
            this.drawTexturedModalRect(this.xPosition + (int) (this.sliderValue * (float) (this.width - 8)), this.yPosition, 0, 66, 4, 20);
            this.drawTexturedModalRect(this.xPosition + (int) (this.sliderValue * (float) (this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20);
        }

    }

    public void setFraction(float fraction) {
        this.sliderValue = fraction;
        this.displayString = this.buildMessage();
        this.callback.onValueChanged(this.buttonId, this.getValue());
    }

    /**
     * Returns true if the mouse has been pressed on this control. Equivalent of MouseListener.mousePressed(MouseEvent e).
     */
    @Override
    public boolean mousePressed(Minecraft2 mc, int mouseX, int mouseY) {
        if (super.mousePressed(mc, mouseX, mouseY)) {
            this.sliderValue = (float) (mouseX - (this.xPosition + 4)) / (float) (this.width - 8);
            if (this.sliderValue < 0.0F) {
                this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F) {
                this.sliderValue = 1.0F;
            }

            this.displayString = this.buildMessage();
            this.callback.onValueChanged(this.buttonId, this.getValue());
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        this.dragging = false;
    }

    public interface ValueFormatter {
        String format(int id, String name, float val);
    }

}
