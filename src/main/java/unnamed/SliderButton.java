/*
 * A generic numeric slider widget: a left-button press starts a drag and sets the value from the
 * mouse's x position, each drag event while held sets it again, and a left release ends the drag.
 * slideTo maps the x offset across the widget's width onto the min-max range. It then converts the
 * result to the boxed type of the current value and calls every registered callback in the order
 * added. getPercent does the mapping the other way, from value to a fraction, for drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled slider between a minimum and a maximum. Pressing it and dragging along it sets the
 * value from the mouse position, in the type of the starting value, and tells the callbacks.
 */
public class SliderButton<T extends Number> extends TextWidget {
    /**
     * Called in the order added after every slide; a callback added twice is called twice.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private final T minValue;
    private final T maxValue;
    private T value;
    /**
     * True from a left press to a left release; only while it is true do drag events move the
     * value.
     */
    private boolean dragging;

    public interface Callback {
        void onSlide(SliderButton slider);
    }

    public SliderButton(String text, TextWidget parent, int x, int y, int width, int height, T value, T minValue, T maxValue) {
        super(text, parent, x, y, width, height);
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void addCallback(Callback callback) {
        this.callbacks.add(callback);
    }

    public T getValue() {
        return this.value;
    }

    public T getMinValue() {
        return this.minValue;
    }

    public T getMaxValue() {
        return this.maxValue;
    }

    /**
     * Where the value lies between minimum and maximum, from 0 to 1.
     */
    public double getPercent() {
        double range = this.maxValue.doubleValue() - this.minValue.doubleValue();
        // A zero range, with min equal to max, returns 0 instead of dividing by zero; with min 0,
        // max 10 and value 5 the result is 0.5.
        return range == 0 ? 0 : (this.value.doubleValue() - this.minValue.doubleValue()) / range;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0) {
            this.dragging = true;
            slideTo(mouseX);
        }
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY) {
        if (this.dragging) {
            slideTo(mouseX);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
        if (button == 0) {
            this.dragging = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void slideTo(int mouseX) {
        // The fraction is clamped to 0..1, so dragging past either end pins the value to min or
        // max; with x 50 and width 100, a mouse at 100 gives 0.5 and a mouse at 200 gives 1.
        double percent = Math.max(0, Math.min(1, (mouseX - getX()) / (double) getWidth()));
        double d = this.minValue.doubleValue() + percent * (this.maxValue.doubleValue() - this.minValue.doubleValue());
        Number number;
        // The conversion follows the current value's runtime class, not T. Integer and Long round
        // to the nearest whole number and Float narrows. Any other class becomes a Double, which
        // the unchecked cast then stores as T.
        if (this.value instanceof Integer) {
            number = (int) Math.round(d);
        } else if (this.value instanceof Long) {
            number = Math.round(d);
        } else if (this.value instanceof Float) {
            number = (float) d;
        } else {
            number = d;
        }
        this.value = (T) number;
        for (Callback callback : this.callbacks) {
            callback.onSlide(this);
        }
    }
}
