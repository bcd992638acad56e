// Stand-in for the game's filled map item: the map data of a stack, kept by the stack's damage value.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemMap extends Item {
    private final Map<Integer, MapData> maps = new HashMap<Integer, MapData>();

    public MapData getMapData(ItemStack stack, World world) {
        MapData data = this.maps.get(stack.getMetadata());
        if (data == null) {
            data = new MapData("map_" + stack.getMetadata());
            this.maps.put(stack.getMetadata(), data);
        }
        return data;
    }
}
