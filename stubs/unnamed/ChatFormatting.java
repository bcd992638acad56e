// Stand-in for the game's chat formatting codes: a section sign and the code's character.
package unnamed;

public enum ChatFormatting {
    GRAY('7'),
    RED('c'),
    YELLOW('e'),
    WHITE('f'),
    ITALIC('o');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
