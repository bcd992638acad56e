// Stand-in for the game's map data: its name, 128 by 128 colour codes (map colour index times 4 plus shade) the icons on it, and the players who see it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapData {
    public final String mapId;
    public byte[] colors = new byte[16384];
    public Map<String, MapDecoration> decorations = new LinkedHashMap<String, MapDecoration>();

    public MapData(String mapId) {
        this.mapId = mapId;
    }

    /**
     * Does nothing here, unlike the game, which tracks viewers.
     */
    public void updateVisiblePlayers(PlayerData player, ItemStack stack) {
    }
}
