// Stand-in for the game's spectator menu item: acted on when picked twice, its name, its icon, and whether it can be picked.
package unnamed;

public interface MenuOption {
    void activate(PageMenu menu);

    ITextComponent getSubtitle();

    void render(float partialTicks, int x);

    boolean isEnabled();
}
