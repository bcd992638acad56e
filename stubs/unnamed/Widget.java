// Stand-in for the 2D library's input adapter (org.newdawn.slick.util.InputAdapter), passing the mouse events on under the names the library's copy uses.
package unnamed;

import org.newdawn.slick.util.InputAdapter;

public abstract class Widget extends InputAdapter {
    public void onMouseUp(int button, int x, int y) {
    }

    public void onMouseDown(int button, int x, int y) {
    }

    public void onMouseMoved(int oldx, int oldy, int newx, int newy) {
    }

    public void onMouseDragged(int oldx, int oldy, int newx, int newy) {
    }

    @Override
    public void mousePressed(int button, int x, int y) {
        onMouseDown(button, x, y);
    }

    @Override
    public void mouseMoved(int oldx, int oldy, int newx, int newy) {
        onMouseMoved(oldx, oldy, newx, newy);
    }

    @Override
    public void mouseDragged(int oldx, int oldy, int newx, int newy) {
        onMouseDragged(oldx, oldy, newx, newy);
    }

    @Override
    public void mouseReleased(int button, int x, int y) {
        onMouseUp(button, x, y);
    }
}
