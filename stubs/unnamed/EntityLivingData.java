// Stand-in for the game's data handed along while a group of mobs spawns.
package unnamed;

public interface EntityLivingData {
}
