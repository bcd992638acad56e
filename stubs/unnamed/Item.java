// Stand-in for the game's item type: a stack limit and a subtype flag.
package unnamed;

public class Item {
    protected int maxStackSize = 64;
    protected boolean hasSubtypes;

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }
}
