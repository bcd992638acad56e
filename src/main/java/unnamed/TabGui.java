package unnamed;

/**
 * The tab GUI. Its render dispatcher, a theme, is the render item of the ObjectRenderers.
 */
public class TabGui {
    private final Theme renderDispatcher = new CoffeeTheme();

    public Theme getRenderDispatcher() {
        return this.renderDispatcher;
    }
}
