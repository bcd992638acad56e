/*
 * Keeps the TabPanel it was built with and returns it from getParent; handleKey accepts any key
 * code and does nothing.
 */
package unnamed;

public class ChildHolder {
    private TabPanel parent;

    public ChildHolder(TabPanel parent) {
        this.parent = parent;
    }

    public void handleKey(int key) {

    }

    public TabPanel getParent() {
        return parent;
    }
}
