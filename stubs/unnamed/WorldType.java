// Stand-in for the game's world type: its name (default, flat, amplified).
package unnamed;

public class WorldType {
    public static final WorldType DEFAULT = new WorldType("default");
    public static final WorldType FLAT = new WorldType("flat");
    public static final WorldType AMPLIFIED = new WorldType("amplified");
    private final String name;

    private WorldType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static WorldType getByName(String name) {
        // Amplified isn't searched here, so its name gives null and WorldInfo reads it back as
        // DEFAULT, unlike the game's lookup.
        for (WorldType type : new WorldType[] {DEFAULT, FLAT}) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
