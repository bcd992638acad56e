// Stand-in for the game's command block logic.
package unnamed;

public class CommandBlockLogic {
}
