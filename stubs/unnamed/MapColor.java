// Stand-in for the game's map colour: an index in the map palette and its RGB colour.
package unnamed;

public class MapColor {
    public final int colorIndex;

    public MapColor(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public static final MapColor AIR = new MapColor(0, 0x000000);
    public static final MapColor ICE = new MapColor(5, 0xA0A0FF);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public int colorValue;

    public MapColor(int colorIndex, int colorValue) {
        this.colorIndex = colorIndex;
        this.colorValue = colorValue;
    }
}
