// Stand-in for the game's command sender (a player, the server console, a command block).
package unnamed;

public interface ICommandSender {
}
