package unnamed;

/**
 * A game screen whose content draws itself in render() and takes the mouse through simple hooks:
 * moves, drags while a button is held, and wheel turns. Each frame it records the mouse position
 * in MouseHelper.
 */
public class PanelScreen extends ScreenBase {
    private int lastMouseX = Integer.MIN_VALUE;
    private int lastMouseY = Integer.MIN_VALUE;

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        MouseHelper.position[0] = mouseX;
        MouseHelper.position[1] = mouseY;
        if (mouseX != this.lastMouseX || mouseY != this.lastMouseY) {
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            mouseMoved(mouseX, mouseY);
        }
        render();
    }

    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        mouseDragged(mouseX, mouseY);
    }

    /**
     * One wheel notch up is 1, down is -1.
     */
    @Override
    public void scroll(int amount) {
        handleMouseWheel(amount);
    }

    public void render() {
    }

    public void mouseMoved(int x, int y) {
    }

    public void mouseDragged(int x, int y) {
    }

    public void handleMouseWheel(int amount) {
    }
}
