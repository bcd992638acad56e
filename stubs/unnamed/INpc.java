// Stand-in for the game's marker of non-player characters.
package unnamed;

public interface INpc {
}
