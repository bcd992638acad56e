/*
 * Holds an inclusive integer interval, swapping the constructor arguments as needed so min never
 * exceeds max.
 */
package unnamed;

public class IntRange {
    private int min;
    private int max;

    public IntRange(int a, int b) {
        this.min = Math.min(a, b);
        this.max = Math.max(a, b);
    }

    public boolean contains(int val) {
        return val >= min ? val <= max : false;
    }

    @Override
    public String toString() {
        return "min: " + min + ", max: " + max;
    }
}
