package unnamed;

/**
 * The client's access to the running game.
 */
public class GameHolder {
    public static Minecraft2 getInstance() {
        return Minecraft2.getInstance();
    }

    public static Minecraft2 getMinecraft() {
        return Minecraft2.getInstance();
    }

    public static EventfulClientPlayer getPlayer() {
        return Minecraft2.player;
    }

    public static World getWorld() {
        return Minecraft2.world;
    }

    public static FontRenderer getFontRenderer() {
        return Minecraft2.getInstance().fontRenderer;
    }
}
