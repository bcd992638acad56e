package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled box that is checked or not. A click only tells the listeners; they set the new state.
 */
public class CheckBox extends TextWidget {
    private final List<ValueCallback<CheckBox>> clickListeners = new ArrayList<>();
    private boolean checked;

    public CheckBox(String text, TextWidget parent, int x, int y, int width, int height) {
        super(text, parent, x, y, width, height);
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void addClickListener(ValueCallback<CheckBox> listener) {
        this.clickListeners.add(listener);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        for (ValueCallback<CheckBox> listener : this.clickListeners) {
            listener.accept(this, button);
        }
    }
}
