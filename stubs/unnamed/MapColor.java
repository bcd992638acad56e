// Stand-in for the game's map colour: an index in the map palette.
package unnamed;

public class MapColor {
    public final int colorIndex;

    public MapColor(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public static final MapColor MAP_COLOR_35 = new MapColor(35);
}
