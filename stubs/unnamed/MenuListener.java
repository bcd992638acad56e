// Stand-in for the game's spectator menu listener, told when the menu closes.
package unnamed;

public interface MenuListener {
    void onMenuClosed(PageMenu menu);
}
