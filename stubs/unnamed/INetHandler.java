// Stand-in for the game's network handler interface.
package unnamed;

public interface INetHandler {
}
