// Stand-in for the game's command handler, the base of the server's command manager.
package unnamed;

public class CommandHandler {
}
