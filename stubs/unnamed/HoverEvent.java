// Stand-in for the game's chat hover event: what a text shows when the mouse is over it.
package unnamed;

public class HoverEvent {
    public enum Action {
        SHOW_TEXT,
        SHOW_ENTITY
    }

    private final Action action;
    private final ITextComponent value;

    public HoverEvent(Action action, ITextComponent value) {
        this.action = action;
        this.value = value;
    }

    public Action getAction() {
        return this.action;
    }

    public ITextComponent getValue() {
        return this.value;
    }
}
