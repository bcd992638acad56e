// Stand-in for the game's key names: LWJGL's name of a key, or of a mouse button for a negative code.
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyNames {
    public static String getDisplayString(int keyCode) {
        // Mouse buttons get a fixed English label, not the game's translated one, and codes of 256
        // and up are not turned into characters.
        return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
    }
}
