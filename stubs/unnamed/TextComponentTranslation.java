// Stand-in for the game's translated chat text: the text of its key in the stand-in's translations (Translations), its arguments filled in; a key without one stands as the text, followed by its arguments' text.
package unnamed;

public class TextComponentTranslation extends TextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return this.key;
    }

    public Object[] getFormatArgs() {
        return this.args;
    }

    @Override
    public String getUnformattedText2() {
        String translated = Translations.translate(this.key, this.args);
        if (!translated.equals(this.key)) {
            return translated;
        }
        // The game shows an untranslated key without appending its arguments; here they follow it,
        // the first after a space and the rest after commas.
        StringBuilder text = new StringBuilder(Translations.translate(this.key));
        for (int i = 0; i < this.args.length; i++) {
            Object arg = this.args[i];
            text.append(i == 0 ? " " : ", ").append(arg instanceof ITextComponent ? ((ITextComponent) arg).getUnformattedText() : String.valueOf(arg));
        }
        return text.toString();
    }

    @Override
    public ITextComponent createCopy() {
        TextComponentTranslation copy = new TextComponentTranslation(this.key, this.args);
        copy.setStyle(this.getStyle().createShallowCopy());
        for (ITextComponent sibling : this.getSiblings()) {
            copy.appendSibling(sibling.createCopy());
        }
        return copy;
    }
}
