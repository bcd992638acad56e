/*
 * An unchanging bundle of text alignment, text colour and highlight colour, set once in the
 * constructor and only read back through getters; the nested Alignment offers left or centred
 * text.
 */
package unnamed;

import java.awt.Color;

/**
 * How a theme lays out and colours its text.
 */
public class ThemeStyle {
    public enum Alignment {
        LEFT, CENTER
    }

    private final Alignment alignment;
    private final Color textColor;
    private final Color highlightColor;

    public ThemeStyle(Alignment alignment, Color textColor, Color highlightColor) {
        this.alignment = alignment;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    public Alignment getAlignment() {
        return this.alignment;
    }

    public Color getTextColor() {
        return this.textColor;
    }

    public Color getHighlightColor() {
        return this.highlightColor;
    }
}
