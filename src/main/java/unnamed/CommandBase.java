package unnamed;

import java.util.List;

/**
 * A client command, typed in chat after the command prefix by its name or one of its aliases.
 */
public abstract class CommandBase {
    private final String name;
    private final String[] aliases;
    private final String description;

    public CommandBase(String name, String[] aliases, String description) {
        this.name = name;
        this.aliases = aliases;
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public String getDescription() {
        return this.description;
    }

    public abstract void execute(List<String> args);

    protected void printInfo(String message) {
        new ChatMessage().append(this.name, ChatColor.BLUE).append(" : ", ChatColor.DARK_GRAY).append(message, ChatColor.GRAY);
    }

    protected void printWarning(String message) {
        new ChatMessage().append(this.name, ChatColor.BLUE).append(" : ", ChatColor.DARK_GRAY).append(message, ChatColor.RED);
    }
}
