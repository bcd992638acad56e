// Stand-in for the game's realms screen: the game screen that shows it (its proxy) and its init hook.
package unnamed;

public class ParentScreen {
    private final ScreenBase proxy = new ScreenBase();

    public ScreenBase getProxy() {
        return proxy;
    }

    public void init() {
    }
}
