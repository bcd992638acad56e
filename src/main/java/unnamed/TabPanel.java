package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of the tab GUI: a column of entries, each one row high.
 */
public class TabPanel extends ChildHolder {
    private final int width;
    private final int rowHeight;
    private final List<ChildHolder> entries = new ArrayList<>();

    public TabPanel(TabPanel parent, int width, int rowHeight) {
        super(parent);
        this.width = width;
        this.rowHeight = rowHeight;
    }

    public int getWidth() {
        return this.width;
    }

    public List<ChildHolder> getEntries() {
        return this.entries;
    }

    public void addEntry(ChildHolder entry) {
        this.entries.add(entry);
    }

    public int getTotalHeight() {
        return this.entries.size() * this.rowHeight;
    }
}
