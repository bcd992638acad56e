// Stand-in for the game's chat line: a component, its tick and its id.
package unnamed;

public class ChatLine {
    private final int updatedCounter;
    private final ITextComponent component;
    private final int id;

    public ChatLine(int updatedCounter, ITextComponent component, int id) {
        this.updatedCounter = updatedCounter;
        this.component = component;
        this.id = id;
    }

    public int getUpdatedCounter() {
        return this.updatedCounter;
    }

    public ITextComponent getComponent() {
        return this.component;
    }

    public int getId() {
        return this.id;
    }
}
