// Stand-in for the game's translation table: the texts of the keys the server's commands and the LAN row use; any other key stands for itself.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Translations {
    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("chat.type.announcement", "[%s] %s");
        TEXTS.put("chat.type.admin", "[%s: %s]");
        TEXTS.put("commands.generic.notFound", "Unknown command; /help lists the commands");
        TEXTS.put("commands.generic.permission", "You may not use this command");
        TEXTS.put("commands.generic.usage", "Usage: %s");
        TEXTS.put("commands.generic.exception", "The command failed with an error");
        TEXTS.put("commands.generic.num.invalid", "'%s' is not a number");
        TEXTS.put("commands.generic.num.tooSmall", "%d is too small: at least %d");
        TEXTS.put("commands.generic.num.tooBig", "%d is too big: at most %d");
        TEXTS.put("commands.generic.player.notFound", "No such player");
        TEXTS.put("commands.generic.selector.notFound", "No player matches %s");
        TEXTS.put("commands.generic.standIn", "/%s is not part of the stand-in server");
        TEXTS.put("commands.say.usage", "/say <message ...>");
        TEXTS.put("commands.seed.usage", "/seed");
        TEXTS.put("commands.seed.success", "Seed: %s");
        TEXTS.put("commands.tellraw.usage", "/tellraw <player> <raw json message>");
        TEXTS.put("commands.tellraw.jsonException", "Bad JSON: %s");
        TEXTS.put("commands.give.usage", "/give <item> [amount] [data]");
        TEXTS.put("commands.give.item.notFound", "No item is called %s");
        TEXTS.put("commands.give.success", "Gave %2$d %1$s to %3$s");
        TEXTS.put("commands.tp.usage", "/tp [player] <x> <y> <z> [<yaw> <pitch>]");
        TEXTS.put("commands.tp.success.coordinates", "Teleported %s to %s, %s, %s");
        TEXTS.put("commands.stop.usage", "/stop");
        TEXTS.put("commands.stop.start", "Stopping the server");
        TEXTS.put("commands.publish.usage", "/publish");
        TEXTS.put("commands.publish.started", "Game opened to LAN on port %s");
        TEXTS.put("commands.publish.failed", "Could not open the game to LAN");
        TEXTS.put("lanServer.title", "LAN World");
        TEXTS.put("selectServer.hiddenAddress", "(address hidden)");
    }

    /**
     * The key's text with the arguments filled in (a text component by its text).
     */
    public static String translate(String key, Object... args) {
        String text = TEXTS.get(key);
        if (text == null) {
            return key;
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getUnformattedText() : args[i];
        }
        try {
            return String.format(text, values);
        } catch (java.util.IllegalFormatException e) {
            // On a format mismatch the bare text comes back, where the game's translation table
            // returns it prefixed with "Format error: ".
            return text;
        }
    }

    /**
     * The stand-in has no table, so no key has a translation.
     */
    public static boolean canTranslate(String key) {
        // The game answers true for any key in its table; here the answer is false even for keys
        // that TEXTS holds.
        return false;
    }
}
