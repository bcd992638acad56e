/*
 * Maps two fractions, expected in 0 to 1, to a colour from a shared 256x256 table.
 */
package unnamed;

public class ColorLookup {

    /**
     * Only the reference is swapped by setColorTable; a table shorter than 65536 entries makes
     * high indices return the fallback colour.
     */
    private static int[] colorTable = new int[65536];

    public static void setColorTable(int[] table) {
        colorTable = table;
    }

    // Looks up a 256x256 table; falls back to magenta when the index is out of range.
    public static int getColor(double x, double y) {
        // y is scaled by x first. Example: x 0.5 and y 1 give y 0.5, so both indices are 127 and
        // the index is 127<<8 | 127 = 32639.
        y = y * x;
        int xIndex = (int) ((1.0 - x) * 255.0);
        int yIndex = (int) ((1.0 - y) * 255.0);
        int index = (yIndex << 8) | xIndex;
        return index < 0 || index >= colorTable.length ? 0xffff00ff : colorTable[index];
    }

}
