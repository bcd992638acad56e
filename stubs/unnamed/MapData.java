// Stand-in for the game's map data: the players who see it.
package unnamed;

public class MapData {
    public void updateVisiblePlayers(PlayerData player, ItemStack stack) {
    }
}
