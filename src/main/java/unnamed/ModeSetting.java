/*
 * A setting whose value is chosen from an array of selections, which can grow.
 */
package unnamed;

import java.util.Arrays;

public class ModeSetting<T> extends Setting<T> {
    private T[] selections;
    public ModeSetting(String name, T defaultVal, T[] selections) {
        super(name, defaultVal);
        this.selections = selections;
    }
    public T[] getSelections() {
        return selections;
    }
    public void addSelection(T sel) {
        // Replaces the array with a copy one slot longer. An array returned earlier by
        // getSelections does not see the new entry.
        selections = Arrays.copyOf(selections, selections.length + 1);
        selections[selections.length - 1] = sel;
    }
}
