package unnamed;

import java.util.List;

/**
 * Receives the arguments of a DelegatingCommand.
 */
public interface CommandListener {
    void handleArgs(List<String> args);
}
