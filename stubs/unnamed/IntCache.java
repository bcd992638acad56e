// Stand-in for the game's int array pool of the biome layers: a new array each time.
package unnamed;

public class IntCache {
    public static int[] getIntCache(int size) {
        return new int[size];
    }
}
