// Stand-in for the game's village list of a world: villagers report where they stand, wooden doors near them become the first commit's DoorInfo, grouped into villages.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VillageCollection {
    private final World world;
    private final List<Village> villages = new ArrayList<Village>();
    private int tickCounter;

    public VillageCollection(World world) {
        this.world = world;
    }

    public List<Village> getVillageList() {
        return this.villages;
    }

    /**
     * Looks for wooden doors within 16 blocks across and 4 up or down of the villager; a new door
     * joins the nearest village within 32 blocks, or starts one.
     */
    public void addToVillagerPositionList(BlockPos pos) {
        // Here each call searches for doors and ticks every village; the game's collection only
        // queues the position, up to 64 of them, and searches on its own tick.
        for (int x = -16; x <= 16; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -16; z <= 16; z++) {
                    BlockPos doorPos = pos.add(x, y, z);
                    Block block = this.world.getBlockState(doorPos).getBlock();
                    if (block instanceof BlockDoor && block.getMaterial() == Material.WOOD && this.world.getBlockState(doorPos.down()).getBlock() != block && this.findDoor(doorPos) == null) {
                        this.addDoor(doorPos);
                    }
                }
            }
        }
        ++this.tickCounter;
        for (Village village : this.villages) {
            village.tick(this.tickCounter);
        }
    }

    private DoorInfo findDoor(BlockPos pos) {
        for (Village village : this.villages) {
            DoorInfo door = village.getDoorAt(pos);
            if (door != null) {
                return door;
            }
        }
        return null;
    }

    /**
     * The door's inside is the side with a roof (a solid block within five above) over it.
     */
    private void addDoor(BlockPos pos) {
        int inside = 0;
        EnumFacing facing = EnumFacing.SOUTH;
        for (EnumFacing side : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST}) {
            int roofed = 0;
            for (int i = 1; i <= 5; i++) {
                BlockPos spot = pos.offset(side, i);
                for (int y = 1; y <= 5; y++) {
                    if (this.world.getBlockState(spot.up().add(0, y, 0)).getBlock().getMaterial().isSolid()) {
                        roofed++;
                        break;
                    }
                }
            }
            // A door is always kept here, facing south when no side is roofed; the game's looks
            // only at the door's two sides and drops a door whose sides count the same.
            if (roofed > inside) {
                inside = roofed;
                facing = side;
            }
        }
        DoorInfo door = new DoorInfo(pos, facing, 0);
        Village village = this.getNearestVillage(pos, 32);
        if (village == null) {
            village = new Village(this.world);
            this.villages.add(village);
        }
        village.addDoor(door);
    }

    public Village getNearestVillage(BlockPos pos, int radius) {
        Village nearest = null;
        double best = Double.MAX_VALUE;
        for (Village village : this.villages) {
            double distance = village.getCenter().distanceSq(pos);
            float reach = radius + village.getVillageRadius();
            if (distance < best && distance <= reach * reach) {
                best = distance;
                nearest = village;
            }
        }
        return nearest;
    }
}
