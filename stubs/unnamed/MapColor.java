// Stand-in for the game's map colour: an index in the map palette and its RGB colour.
package unnamed;

public class MapColor {
    public final int colorIndex;

    public MapColor(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public static final MapColor MAP_COLOR_35 = new MapColor(35);
    /**
     * Some colour values here, such as grass and water, differ from the game's palette. Only the
     * twelve colours listed below go into colorTable, whereas every game colour adds itself to the
     * table.
     */
    public static final MapColor AIR = new MapColor(0, 0x000000);
    public static final MapColor ICE = new MapColor(5, 0xA0A0FF);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public static final MapColor GRASS = new MapColor(1, 0x5FA040);
    public static final MapColor SAND = new MapColor(2, 0xDBD3A0);
    public static final MapColor LAVA = new MapColor(4, 0xE06010);
    public static final MapColor FOLIAGE = new MapColor(7, 0x2D6E20);
    public static final MapColor SNOW = new MapColor(8, 0xFFFFFF);
    public static final MapColor DIRT = new MapColor(10, 0x866043);
    public static final MapColor WATER = new MapColor(12, 0x3050E0);
    public static final MapColor NETHER = new MapColor(35, 0x702020);
    public int colorValue;

    public MapColor(int colorIndex, int colorValue) {
        this.colorIndex = colorIndex;
        this.colorValue = colorValue;
    }

    /** Colours by index; unused indices are null. */
    public static final MapColor[] colorTable = new MapColor[64];

    static {
        for (MapColor colour : new MapColor[] {AIR, ICE, STONE, WOOD, GRASS, SAND, LAVA, FOLIAGE, SNOW, DIRT, WATER, NETHER}) {
            colorTable[colour.colorIndex] = colour;
        }
    }

    /**
     * The colour in one of the four map shades (0 darkest, 2 plain), as 0xAARRGGBB.
     */
    public int getMapColor(int shade) {
        int factor = shade == 3 ? 135 : shade == 2 ? 255 : shade == 0 ? 180 : 220;
        return 0xFF000000 | (this.colorValue >> 16 & 255) * factor / 255 << 16 | (this.colorValue >> 8 & 255) * factor / 255 << 8 | (this.colorValue & 255) * factor / 255;
    }
}
