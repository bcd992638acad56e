/*
 * An unchanging record of a frame's title, position and size. fromFrame snapshots a
 * ScrollableContainer, and WindowManager keeps these snapshots, saves them as JSON and finds them
 * again by title.
 */
package unnamed;

/**
 * The saved position and size of a click GUI frame, by its title.
 */
public class WindowState {
    private final String title;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public WindowState(String title, int x, int y, int width, int height) {
        this.title = title;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the values at the time of the call; later moves or resizes of the frame are not
     * reflected.
     */
    public static WindowState fromFrame(ScrollableContainer frame) {
        return new WindowState(frame.getTitle(), frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
    }

    public String getTitle() {
        return this.title;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
