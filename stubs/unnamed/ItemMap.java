// Stand-in for the game's filled map item: the map data of a stack, kept by the stack's damage value, drawn once from the world around the spawn, its texture updated each time it is shown; the packet that carries it (none here).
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
            // The 128 by 128 blocks around the spawn, each the map colour of its top block.
            for (int x = 0; x < 128; x++) {
                for (int z = 0; z < 128; z++) {
                    for (int y = World.GROUND + 8; y >= 0; y--) {
                        MapColor colour = world.getBlockState(new BlockPos(x - 64, y, z - 64)).getBlock().getMapColor(null);
                        if (colour != null && colour != MapColor.AIR) {
                            // Every pixel gets shade 2, full brightness; the game's map shades
                            // each pixel by its height against the pixel to the north.
                            data.colors[z * 128 + x] = (byte) (colour.colorIndex * 4 + 2);
                            break;
                        }
                    }
                }
            }
        }
        // The map's texture, brought up to date with its data each time it is shown.
        Minecraft2.getMinecraft().entityRenderer.getMapItemRenderer().updateMapTexture(data);
        return data;
    }

    public Packet createMapDataPacket(ItemStack stack, World world, PlayerData player) {
        return null;
    }
}
