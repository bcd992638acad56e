// Stand-in for the game's prismarine kinds.
package unnamed;

public enum PrismarineType {
    ROUGH, BRICKS, DARK
}
