// Stand-in for the game's chat text style.
package unnamed;

public class Style {
    public Style createShallowCopy() {
        return new Style();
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
