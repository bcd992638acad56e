// Stand-in for the game's translated chat text: the stand-in has no translations, so the key stands as the text.
package unnamed;

public class TextComponentTranslation extends TextComponent {
    public TextComponentTranslation(String key, Object... args) {
        super(key);
    }
}
