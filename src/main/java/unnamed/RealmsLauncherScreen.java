/*
 * Opens the Realms main screen through reflection, with this screen as its parent. When this
 * screen is shown again, it forwards straight to the screen saved in switchToRealms. Each call
 * must pass that parent first.
 */
package unnamed;

import java.lang.reflect.Constructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RealmsLauncherScreen extends ParentScreen {
    private static final Logger LOGGER = LogManager.getLogger();
    private ScreenBase realmsParent;

    public void switchToRealms(ScreenBase parent) {
        realmsParent = parent;
        try {
            // The Realms class is looked up by name at run time. Any failure in loading,
            // construction or display is logged, and the current screen stays as it is.
            Class realms = Class.forName("com.mojang.realmsclient.RealmsMainScreen");
            Constructor constructor = realms.getDeclaredConstructor(ParentScreen.class);
            constructor.setAccessible(true);
            // Passing this as the parent makes Realms return here, and init then redirects onward.
            Object screen = constructor.newInstance(this);
            Minecraft2.getInstance().displayScreen(((ParentScreen) screen).getProxy());
        } catch (Exception oof) {
            LOGGER.error("Realms module missing", oof);
        }
    }

    @Override
    public void init() {
        Minecraft2.getInstance().displayScreen(realmsParent);
    }
}
