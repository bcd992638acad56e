// Stand-in for the game's id registry interface: its objects in id order.
package unnamed;

public interface Registry extends Iterable {
}
