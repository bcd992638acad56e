// Stand-in for the 2D library's input (org.newdawn.slick.Input): registering a widget as its first listener, and consuming the current event.
package unnamed;

import org.newdawn.slick.Input;
import org.newdawn.slick.InputListener;

public class KeyboardInput extends Input {
    public KeyboardInput(int height) {
        super(height);
    }

    public void register(InputListener listener) {
        addPrimaryListener(listener);
    }

    public void reset() {
        consumeEvent();
    }
}
