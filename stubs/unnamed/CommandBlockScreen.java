// Stand-in for the game's command block screen.
package unnamed;

public class CommandBlockScreen extends ScreenBase {
    private final CommandBlockLogic commandBlock;

    public CommandBlockScreen(CommandBlockLogic commandBlock) {
        this.commandBlock = commandBlock;
    }
}
