// Stand-in for the game's marker of a boss (its health shows at the top of the screen).
package unnamed;

public interface IBossEntity {
}
