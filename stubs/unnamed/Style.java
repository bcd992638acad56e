// Stand-in for the game's chat text style: a colour and italics, as formatting codes.
package unnamed;

public class Style {
    private ChatColor color;
    private boolean italic;

    /**
     * The hover event and insertion are not copied here, unlike the game's copy.
     */
    public Style createShallowCopy() {
        Style copy = new Style();
        copy.color = this.color;
        copy.italic = this.italic;
        return copy;
    }

    public ChatColor getColor() {
        return this.color;
    }

    public Style setColor(ChatColor color) {
        this.color = color;
        return this;
    }

    public boolean getItalic() {
        return this.italic;
    }

    public Style setItalic(boolean italic) {
        this.italic = italic;
        return this;
    }

    /**
     * The formatting codes that start text in this style.
     */
    public String getFormattingCode() {
        // Only colour and italics give codes here; the game also adds bold, underline and its
        // other flags.
        return (this.color == null ? "" : this.color.toString()) + (this.italic ? "\u00a7o" : "");
    }

    private HoverEvent hoverEvent;
    private String insertion;

    public Style setChatHoverEvent(HoverEvent event) {
        this.hoverEvent = event;
        return this;
    }

    public HoverEvent getChatHoverEvent() {
        return this.hoverEvent;
    }

    public Style setInsertion(String insertion) {
        this.insertion = insertion;
        return this;
    }

    public String getInsertion() {
        return this.insertion;
    }
}
