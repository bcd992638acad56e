// Stand-in for the game's village: its doors (the first commit's DoorInfo), centre, radius, villager count, player reputations and mating season.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Village {
    private final World world;
    private final List<DoorInfo> doors = new ArrayList<DoorInfo>();
    private final Map<String, Integer> reputations = new HashMap<String, Integer>();
    private BlockPos center = BlockPos.ORIGIN;
    private int radius;
    private int numVillagers;
    private int noBreedTicks;
    private int defaultReputation;

    public Village(World world) {
        this.world = world;
    }

    public void addDoor(DoorInfo door) {
        this.doors.add(door);
        int x = 0;
        int y = 0;
        int z = 0;
        for (DoorInfo each : this.doors) {
            x += each.getOrigin().getX();
            y += each.getOrigin().getY();
            z += each.getOrigin().getZ();
        }
        this.center = new BlockPos(x / this.doors.size(), y / this.doors.size(), z / this.doors.size());
        int far = 0;
        for (DoorInfo each : this.doors) {
            far = Math.max(far, (int) each.getOrigin().distanceSq(this.center));
        }
        this.radius = Math.max(32, (int) Math.sqrt(far) + 1);
    }

    public List<DoorInfo> getDoors() {
        return this.doors;
    }

    public DoorInfo getDoorAt(BlockPos pos) {
        for (DoorInfo door : this.doors) {
            if (door.getOrigin().equals(pos)) {
                return door;
            }
        }
        return null;
    }

    /**
     * The door nearest the position, the less used ones (fewer villagers heading there) first.
     */
    public DoorInfo getDoorInfo(BlockPos pos) {
        DoorInfo best = null;
        int bestCost = Integer.MAX_VALUE;
        for (DoorInfo door : this.doors) {
            int cost = door.getDistanceFromOrigin(pos) + door.getLimit() * 256;
            if (cost < bestCost) {
                bestCost = cost;
                best = door;
            }
        }
        return best;
    }

    public BlockPos getCenter() {
        return this.center;
    }

    public int getVillageRadius() {
        return this.radius;
    }

    public int getNumVillageDoors() {
        return this.doors.size();
    }

    public int getNumVillagers() {
        return this.numVillagers;
    }

    /**
     * Counts the villagers within the village's radius of its centre.
     */
    public void tick(int tickCounter) {
        int count = 0;
        for (Entity entity : this.world.loadedEntityList) {
            // This counts villagers in a sphere of the radius; the game's village counts them in a
            // box as wide as the radius but only 4 blocks above and below the centre.
            if (entity instanceof VillagerEntity2 && entity.getDistanceSq(this.center.getX(), this.center.getY(), this.center.getZ()) < (double) (this.radius * this.radius)) {
                count++;
            }
        }
        this.numVillagers = count;
        if (this.noBreedTicks > 0) {
            --this.noBreedTicks;
        }
    }

    public boolean isMatingSeason() {
        return this.noBreedTicks == 0;
    }

    public void endMatingSeason() {
        this.noBreedTicks = 3600;
    }

    /**
     * The body is empty here; the game's village records the attacker or renews its time.
     */
    public void addOrRenewAgressor(EntityLivingBase attacker) {
    }

    public int getReputationForPlayer(String name) {
        Integer reputation = this.reputations.get(name);
        return reputation == null ? this.defaultReputation : reputation;
    }

    public int setReputationForPlayer(String name, int change) {
        int reputation = MathHelper.clamp(this.getReputationForPlayer(name) + change, -30, 10);
        this.reputations.put(name, reputation);
        return reputation;
    }

    /**
     * This sets only what unknown players start from; the game's village applies the number as a
     * change to each player already listed.
     */
    public void setDefaultPlayerReputation(int reputation) {
        this.defaultReputation = reputation;
    }
}
