/*
 * Holds a column of rows and a selected index. addEntry selects the first selectable entry,
 * moveSelection walks the index around the list past rows that are not ChildHolders, and
 * getSelected returns that row. TabGui fixes the width and row height at construction and reads
 * them back when it lays out and draws the panels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of the tab GUI: a column of entries, each one row high. Its entries (ChildHolders) take
 * the selection; a heading (a TextWidget) only names the entries below it.
 */
public class TabPanel extends ChildHolder {
    private final int width;
    private final int rowHeight;
    private final List<Object> entries = new ArrayList<>();
    /**
     * Stays -1 until a ChildHolder entry is added; from then on it always points at a ChildHolder.
     */
    private int selected = -1;

    public TabPanel(TabPanel parent, int width, int rowHeight) {
        super(parent);
        this.width = width;
        this.rowHeight = rowHeight;
    }

    public int getWidth() {
        return this.width;
    }

    public int getRowHeight() {
        return this.rowHeight;
    }

    public List<Object> getEntries() {
        return this.entries;
    }

    /**
     * Adds an entry or a heading; the first entry added is selected.
     */
    public void addEntry(Object entry) {
        this.entries.add(entry);
        // Only the first ChildHolder sets the selection; entries added later leave it unchanged.
        if (this.selected < 0 && entry instanceof ChildHolder) {
            this.selected = this.entries.size() - 1;
        }
    }

    public int getTotalHeight() {
        return this.entries.size() * this.rowHeight;
    }

    /**
     * The row of the selected entry, or -1 while the panel has no entry.
     */
    public int getSelectedIndex() {
        return this.selected;
    }

    public ChildHolder getSelected() {
        return this.selected < 0 ? null : (ChildHolder) this.entries.get(this.selected);
    }

    /**
     * Moves the selection to the next entry down (1) or up (-1), past headings, from the last
     * entry round to the first and back.
     */
    public void moveSelection(int direction) {
        // Without a selectable entry there is nowhere to move to, and the search loop below could
        // not stop.
        if (this.selected < 0) {
            return;
        }
        int row = this.selected;
        do {
            // floorMod keeps the row in range when moving up from row 0: with 5 entries, 0 - 1
            // wraps to 4. The loop stops at the first ChildHolder, at worst the starting row
            // again.
            row = Math.floorMod(row + direction, this.entries.size());
        } while (!(this.entries.get(row) instanceof ChildHolder));
        this.selected = row;
    }
}
