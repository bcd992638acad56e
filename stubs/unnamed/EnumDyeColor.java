// Stand-in for the game's sixteen dye colours: metadata, dye damage, name and map colour.
package unnamed;

public enum EnumDyeColor implements IStringSerializable {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /**
     * The game gives each dye its own fixed map colour. Here each gets a new MapColor numbered by
     * its ordinal.
     */
    private final MapColor mapColor = new MapColor(this.ordinal());

    public int getMetadata() {
        return this.ordinal();
    }

    /**
     * Dye items count the colours the other way: 0 black, 4 blue (lapis), 15 white.
     */
    public static EnumDyeColor byDyeDamage(int damage) {
        return values()[15 - (damage & 15)];
    }

    public static EnumDyeColor byMetadata(int meta) {
        return values()[meta & 15];
    }

    /**
     * The colour of a dye item's damage: 0 black (an ink sac) to 15 white (bone meal).
     */
    public int getDyeDamage() {
        return 15 - this.ordinal();
    }

    public MapColor getMapColor() {
        return this.mapColor;
    }

    public String getName() {
        return this.name().toLowerCase();
    }

}
