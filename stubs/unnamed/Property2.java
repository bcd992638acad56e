// Stand-in for the game's integer block property: a name and a range of values.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Property2 implements ResourceSource {
    private final String name;
    private final List<Integer> values = new ArrayList<Integer>();

    private Property2(String name, int min, int max) {
        this.name = name;
        for (int i = min; i <= max; i++) {
            this.values.add(i);
        }
    }

    public static Property2 create(String name, int min, int max) {
        // Unchecked here; the game throws for a negative min or a max not above min.
        return new Property2(name, min, max);
    }

    public String getName() {
        return this.name;
    }

    public Collection getValues() {
        return this.values;
    }

    public Class getKeyClass() {
        return Integer.class;
    }

    public String getDisplayName(Comparable value) {
        return value.toString();
    }
}
