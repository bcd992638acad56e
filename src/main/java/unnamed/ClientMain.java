package unnamed;

import java.io.File;

import org.lwjgl.input.Keyboard;

/**
 * The client's main class: holds the module registry, its configuration and the client's other
 * stores, and starts the game with the client hooked in.
 */
public class ClientMain {
    /**
     * In debug mode modules marked with RuntimeTypeMarker are registered too.
     */
    public static boolean debugMode = Boolean.getBoolean("client.debug");

    private static ClientMain instance;

    private final ModuleConfig configManager;
    private final FriendManager friendManager;
    private final ModuleManager modules;
    private final WindowManager windowManager;
    private final TabGui tabGui;
    private ClickGui clickGui;
    private final JsonListStore<CommandBase> commands = new JsonListStore<CommandBase>();

    private ClientMain() {
        instance = this;
        this.configManager = new ModuleConfig();
        this.modules = new ModuleManager();
        for (Module2 module : this.modules.getItems()) {
            System.out.println("Registered module " + module.getName() + " (" + module.getCategory() + ")");
        }
        this.commands.add(new SuicideCommand());
        this.configManager.load();
        this.friendManager = new FriendManager();
        this.friendManager.load();
        this.windowManager = new WindowManager();
        this.tabGui = new TabGui();
    }

    /**
     * Starts the client on the given game: registers the modules and loads their configuration.
     */
    public static ClientMain start() {
        return new ClientMain();
    }

    public static ClientMain getInstance() {
        return instance;
    }

    /**
     * The client's stores are reached through this.
     */
    public static ClientMain getModuleManager() {
        return instance;
    }

    public ClientMain getClient() {
        return this;
    }

    /**
     * Names the client's folder inside the game's data directory.
     */
    public String getName() {
        return "client";
    }

    public ModuleManager getModules() {
        return this.modules;
    }

    public JsonListStore<CommandBase> getCommandList() {
        return this.commands;
    }

    public ModuleConfig getConfigManager() {
        return this.configManager;
    }

    /**
     * The player's friends, read from friends.json at start.
     */
    public FriendManager getFriendManager() {
        return this.friendManager;
    }

    /**
     * The saved positions of the click GUI's frames.
     */
    public WindowManager getWindowManager() {
        return this.windowManager;
    }

    public TabGui getTabGui() {
        return this.tabGui;
    }

    /**
     * A key pressed in the game: right shift opens the click GUI, right control the navigator,
     * and any key toggles every module bound to it.
     */
    public void onKey(int key) {
        if (key == Keyboard.KEY_RSHIFT) {
            if (this.clickGui == null) {
                this.clickGui = new ClickGui();
            }
            Minecraft2.getInstance().displayScreen(this.clickGui);
        } else if (key == Keyboard.KEY_RCONTROL) {
            Minecraft2.getInstance().displayScreen(new ClickGuiScreen());
        }
        for (Module2 module : this.modules.getItems()) {
            if (key != 0 && module.getKeyCode() == key) {
                module.toggle();
            }
        }
    }

    public static void main(String[] args) {
        Minecraft2 game = new Minecraft2(new File(args.length > 0 ? args[0] : "run"));
        start();
        game.run();
    }
}
