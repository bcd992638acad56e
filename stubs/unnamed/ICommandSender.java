// Stand-in for the game's command sender (a player, the server console, a command block): its name, messages to it, and what it may run.
package unnamed;

public interface ICommandSender {
    String getName();

    void sendMessage(ITextComponent component);

    boolean canUseCommand(int permLevel, String commandName);

    default boolean shouldSendFeedback() {
        return true;
    }
}
