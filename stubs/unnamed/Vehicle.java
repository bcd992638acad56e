// Stand-in for the game's sword item.
package unnamed;

public class Vehicle extends Item {
}
