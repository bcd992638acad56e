// Stand-in for the game's translation table: keys stand for themselves.
package unnamed;

public class Translations {
    public static String translate(String key, Object... args) {
        return key;
    }

    /**
     * The stand-in has no table, so no key has a translation.
     */
    public static boolean canTranslate(String key) {
        return false;
    }
}
