// Stand-in for the game's translated chat text: the text of its key from the stand-in's translations (Translations), its arguments filled in.
package unnamed;

public class TextComponentTranslation extends TextComponent {
    public TextComponentTranslation(String key, Object... args) {
        super(Translations.translate(key, args));
    }
}
