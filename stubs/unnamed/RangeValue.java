// Stand-in for the game's pair of values.
package unnamed;

public class RangeValue {
    private final Object first;
    private final Object second;

    public RangeValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return this.first;
    }

    public Object getSecond() {
        return this.second;
    }
}
