// Stand-in for the game's world types: the generated world is the default one.
package unnamed;

public class WorldType {
    public static final WorldType DEFAULT = new WorldType();
    public static final WorldType AMPLIFIED = new WorldType();
}
