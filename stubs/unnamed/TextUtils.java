// Stand-in for the game's chat line wrapping: a component stays one line.
package unnamed;

import java.util.Collections;
import java.util.List;

public class TextUtils {
    public static String removeFormatting(String text, boolean keepColors) {
        // Here keepColors is ignored and the codes always go, where the game's helper keeps them
        // when asked.
        return text.replaceAll("\u00a7.", "");
    }

    public static List<ITextComponent> splitText(ITextComponent component, int width, FontRenderer font, boolean trim, boolean forceColor) {
        return Collections.singletonList(component);
    }
}
