// Stand-in for the game's filled map item: its data and the packet that carries it (none here).
package unnamed;

public class ItemMap extends Item {
    public MapData getMapData(ItemStack stack, World world) {
        return new MapData();
    }

    public Packet createMapDataPacket(ItemStack stack, World world, PlayerData player) {
        return null;
    }
}
