package unnamed;

public class GameLauncher {

    /**
     * Any exception from creating or running the container is printed, not rethrown.
     */
    public static void launch(ResourceWriter game, int width, int height, boolean fullscreen) {
        try {
            GameContainer container = new GameContainer(game, width, height, fullscreen);
            container.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
