// Stand-in for the game's difficulty levels, by id.
package unnamed;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    public int getId() {
        return this.ordinal();
    }

    public static Difficulty getById(int id) {
        return values()[id % values().length];
    }
}
