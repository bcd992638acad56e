// Stand-in for the game's chat component base: own text plus siblings, and a style (its formatting codes lead the formatted text).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseComponent implements ITextComponent {
    protected List<ITextComponent> siblings = new ArrayList<ITextComponent>();
    private Style style = new Style();

    public List<ITextComponent> getSiblings() {
        return this.siblings;
    }

    public ITextComponent appendSibling(ITextComponent component) {
        // No parent style is set on the sibling here, unlike the game, where the sibling's style
        // inherits this one.
        this.siblings.add(component);
        return this;
    }

    public Style getStyle() {
        return this.style;
    }

    public ITextComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public String getUnformattedText() {
        StringBuilder builder = new StringBuilder(this.getUnformattedText2());
        for (ITextComponent sibling : this.siblings) {
            builder.append(sibling.getUnformattedText());
        }
        return builder.toString();
    }

    /**
     * The text with its style's formatting codes, each sibling in its own style after a reset.
     */
    public String getFormattedText() {
        StringBuilder builder = new StringBuilder(this.style.getFormattingCode()).append(this.getUnformattedText2());
        for (ITextComponent sibling : this.siblings) {
            builder.append("\u00a7r").append(sibling.getFormattedText());
        }
        return builder.toString();
    }

    public Iterator<ITextComponent> iterator() {
        // Only direct siblings here; the game's iterator yields this component first, then every
        // sibling's parts in depth.
        return this.siblings.iterator();
    }
}
