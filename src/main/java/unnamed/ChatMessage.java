package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client message in the game's chat. Each append shows the message so far, in place of its
 * previous line.
 */
public class ChatMessage {
    private static final AtomicInteger ids = new AtomicInteger(0x434c00);
    private final int id = ids.incrementAndGet();
    private final StringBuilder text = new StringBuilder();

    public ChatMessage append(String part, ChatColor color) {
        this.text.append(color).append(part);
        Minecraft2 game = Minecraft2.getInstance();
        if (game != null) {
            game.ingameGui.getChatGui().printChatMessageWithId(new TextComponent(this.text.toString()), this.id);
        }
        return this;
    }
}
