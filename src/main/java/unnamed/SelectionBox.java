package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled box showing one of its options. Button 0 selects the next option and button 1 the
 * previous one, wrapping around, and the listeners are told.
 */
public class SelectionBox extends TextWidget {
    private final List<SelectionListener<SelectionBox>> selectionListeners = new ArrayList<>();
    private final List<String> options;
    private String selected;

    public SelectionBox(String text, TextWidget parent, int x, int y, int width, int height, String selected, List<String> options) {
        super(text, parent, x, y, width, height);
        this.selected = selected;
        this.options = options;
    }

    /**
     * The selected option.
     */
    public String getSelected() {
        return this.selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public List<String> getOptions() {
        return this.options;
    }

    public void addSelectionListener(SelectionListener<SelectionBox> listener) {
        this.selectionListeners.add(listener);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (this.options.isEmpty() || (button != 0 && button != 1)) {
            return;
        }
        int index = this.options.indexOf(this.selected);
        index = button == 0 ? index + 1 : index - 1;
        index = (index + this.options.size()) % this.options.size();
        this.selected = this.options.get(index);
        for (SelectionListener<SelectionBox> listener : this.selectionListeners) {
            listener.onSelect(this);
        }
    }
}
