// Stand-in for the game's trading villager, as the trade screen receives it.
package unnamed;

public interface Villager {
}
