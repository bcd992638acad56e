// Stand-in for the 2D library's checked exception (org.newdawn.slick.SlickException).
package unnamed;

import org.newdawn.slick.SlickException;

public class ConfigException extends SlickException {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
