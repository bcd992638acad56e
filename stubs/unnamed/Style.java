// Stand-in for the game's chat text style.
package unnamed;

public class Style {
    public Style createShallowCopy() {
        return new Style();
    }
}
