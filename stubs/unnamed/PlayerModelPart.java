// Stand-in for the game's skin layers a player can show.
package unnamed;

public enum PlayerModelPart {
    HAT
}
