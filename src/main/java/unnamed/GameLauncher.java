/*
 * Starts a Slick2D AppGameContainer for the given game and window size, printing any exception
 * from creation or running instead of rethrowing it.
 */
package unnamed;

import org.newdawn.slick.Game;
import org.newdawn.slick.AppGameContainer;

public class GameLauncher {

    public static void launch(Game game, int width, int height, boolean fullscreen) {
        try {
            AppGameContainer container = new AppGameContainer(game, width, height, fullscreen);
            container.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
