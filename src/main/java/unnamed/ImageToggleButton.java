/*
 * A clickable widget drawn as an image, or as a filled shape when no image is set, that swaps
 * image and tint among idle, hovered and pressed. Mouse callbacks only record mouseOver and
 * mouseDown; updateState, run at construction and after each render, turns those flags into the
 * shown state, plays sounds and notifies listeners. A press fires only when updateState sees
 * mouseDown while pendingClick is set, which needs an earlier update with the pointer over the
 * button and mouseDown false. The shape holds both position and size.
 */
package unnamed;

import org.newdawn.slick.Image;
import org.newdawn.slick.Sound;
import org.newdawn.slick.geom.Shape;

public class ImageToggleButton extends FocusableWidget {
    /**
     * The values that state takes: off the button, pressed, and under the pointer.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_PRESSED = 2;
    private static final int STATE_HOVERED = 3;
    private Image normalImage;
    private Image hoverImage;
    private Image pressedImage;
    private Color2 normalColor = Color2.WHITE;
    private Color2 hoverColor = Color2.WHITE;
    private Color2 pressedColor = Color2.WHITE;
    private Sound hoverSound;
    private Sound pressSound;
    private Shape shape;
    private Image currentImage;
    private Color2 currentColor;
    private boolean mouseOver;
    private boolean mouseDown;
    private int state = STATE_IDLE;
    /**
     * Set while hovering with the button up, cleared on leaving or after a press; a press fires
     * only while it is set.
     */
    private boolean pendingClick;

    public ImageToggleButton(WindowHandle container, Image image, int x, int y, WidgetListener listener) {
        // Sized to the image.
        this(container, image, x, y, image.getWidth(), image.getHeight());
        this.addListener(listener);
    }

    public ImageToggleButton(WindowHandle container, Image image, int x, int y) {
        this(container, image, x, y, image.getWidth(), image.getHeight());
    }

    public ImageToggleButton(WindowHandle container, Image image, int x, int y, int width, int height, WidgetListener listener) {
        this(container, image, x, y, width, height);
        this.addListener(listener);
    }

    public ImageToggleButton(WindowHandle container, Image image, int x, int y, int width, int height) {
        this(container, image, new Rectangle2(x, y, width, height));
    }

    public ImageToggleButton(WindowHandle container, Image image, Shape shape) {
        super(container);
        this.shape = shape;
        this.normalImage = image;
        // One image serves all three states until the setters replace it.
        this.currentImage = image;
        this.hoverImage = image;
        this.pressedImage = image;
        this.currentColor = this.normalColor;
        this.state = STATE_IDLE;
        KeyboardInput input = container.getCurrentScreen();
        this.mouseOver = this.shape.contains(input.getMouseX(), input.getMouseY());
        // A button already held at creation never clicks: pendingClick starts false, so
        // updateState returns without pressing until onMouseUp clears mouseDown.
        this.mouseDown = input.isMouseButtonDown(0);
        this.updateState();
    }

    public void setShapeLocation(float x, float y) {
        // Does nothing when there is no shape.
        if(this.shape != null) {
            this.shape.setX(x);
            this.shape.setY(y);
        }

    }

    public void setX(float x) {
        this.shape.setX(x);
    }

    public void setY(float y) {
        this.shape.setY(y);
    }

    @Override
    public int getX() {
        return (int)this.shape.getMinX();
    }

    @Override
    public int getY() {
        return (int)this.shape.getMinY();
    }

    /**
     * The color setters only store values. New idle values show at the next update, but hover and
     * pressed values only when that state is next entered, since currentColor is assigned only on
     * the transition.
     */
    public void setNormalColor(Color2 color) {
        this.normalColor = color;
    }

    public void setHoverColor(Color2 color) {
        this.hoverColor = color;
    }

    public void setPressedColor(Color2 color) {
        this.pressedColor = color;
    }

    public void setNormalImage(Image image) {
        this.normalImage = image;
    }

    public void setHoverImage(Image image) {
        this.hoverImage = image;
    }

    public void setPressedImage(Image image) {
        this.pressedImage = image;
    }

    @Override
    public void render(WindowHandle container, Graphics2 g) {
        if(this.currentImage != null) {
            // Centres the image in the shape's bounds: width 100 and image 60 give an offset of
            // 20.
            int xp = (int)(this.shape.getMinX() + (this.getWidth() - this.currentImage.getWidth()) / 2);
            int yp = (int)(this.shape.getMinY() + (this.getHeight() - this.currentImage.getHeight()) / 2);
            this.currentImage.draw(xp, yp, this.currentColor);
        } else {
            g.setColor(this.currentColor);
            g.fill(this.shape);
        }

        // The update runs after drawing, so a state change shows on the following frame.
        this.updateState();
    }

    private void updateState() {
        if(!this.mouseOver) {
            // Leaving the button clears pendingClick, so a press has to begin over it.
            this.currentImage = this.normalImage;
            this.currentColor = this.normalColor;
            this.state = STATE_IDLE;
            this.pendingClick = false;
        } else {
            if(this.mouseDown) {
                // The state check and the cleared pendingClick make a held button fire only once.
                if(this.state != STATE_PRESSED && this.pendingClick) {
                    if(this.pressSound != null) {
                        this.pressSound.play();
                    }

                    this.currentImage = this.pressedImage;
                    this.currentColor = this.pressedColor;
                    this.state = STATE_PRESSED;
                    this.notifyListeners();
                    this.pendingClick = false;
                }

                // Returning skips the reset below, so a held button stays down until onMouseUp.
                return;
            }

            this.pendingClick = true;
            if(this.state != STATE_HOVERED) {
                if(this.hoverSound != null) {
                    this.hoverSound.play();
                }

                this.currentImage = this.hoverImage;
                this.currentColor = this.hoverColor;
                this.state = STATE_HOVERED;
            }
        }

        // A press seen while the pointer is off the button is discarded here and does not count
        // once the pointer enters.
        this.mouseDown = false;
    }

    public void setHoverSound(Sound sound) {
        this.hoverSound = sound;
    }

    public void setPressSound(Sound sound) {
        this.pressSound = sound;
    }

    @Override
    public void onMouseMoved(int oldx, int oldy, int newx, int newy) {
        this.mouseOver = this.shape.contains(newx, newy);
    }

    @Override
    public void onMouseDragged(int oldx, int oldy, int newx, int newy) {
        // A drag only updates hover, the same as a move.
        this.onMouseMoved(oldx, oldy, newx, newy);
    }

    @Override
    public void onMouseDown(int button, int mx, int my) {
        this.mouseOver = this.shape.contains(mx, my);
        // Only button 0 counts as a press.
        if(button == 0) {
            this.mouseDown = true;
        }

    }

    @Override
    public void onMouseUp(int button, int mx, int my) {
        this.mouseOver = this.shape.contains(mx, my);
        if(button == 0) {
            this.mouseDown = false;
        }

    }

    @Override
    public int getHeight() {
        // Height and width are the shape's bounds, truncated to int.
        return (int)(this.shape.getMaxY() - this.shape.getMinY());
    }

    @Override
    public int getWidth() {
        return (int)(this.shape.getMaxX() - this.shape.getMinX());
    }

    public boolean isMouseOver() {
        return this.mouseOver;
    }

    @Override
    public void setLocation(int x, int y) {
        this.setShapeLocation((float)x, (float)y);
    }
}
