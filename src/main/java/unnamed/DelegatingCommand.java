/*
 * Wraps a CommandListener as a named command with aliases and a description; execute passes the
 * argument list to the listener unchanged.
 */
package unnamed;

import java.util.List;

public class DelegatingCommand extends CommandBase
{
    private CommandListener listener;

    public DelegatingCommand(String name, String[] aliases, String description, CommandListener listener)
    {
        super(name, aliases, description);
        this.listener = listener;
    }

    @Override
    public void execute(List<String> args)
    {
        listener.handleArgs(args);
    }
}
