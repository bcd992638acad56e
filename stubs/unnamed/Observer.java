// Stand-in for the listener that StateObserver registers.
package unnamed;

public interface Observer {
}
