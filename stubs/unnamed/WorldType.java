// Stand-in for the game's world types: the default one, and flat with a preset.
package unnamed;

public class WorldType {
    public static final WorldType DEFAULT = new WorldType();
    public static final WorldType AMPLIFIED = new WorldType();
    public static final WorldType FLAT = new WorldType();
}
