// Stand-in for the game's marker of a hostile creature.
package unnamed;

public interface IMonster {
}
