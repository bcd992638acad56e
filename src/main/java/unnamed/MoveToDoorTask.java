/*
 * Sends a FleeingCreature toward the side spot of a nearby village door when it is night or rainy.
 * checkCondition picks the door and stores it in doorInfo, and onEnable reads it, so onEnable must
 * follow a true check. onDisable records the spot in insidePosX and insidePosZ and clears
 * doorInfo. Later checks then fail while the creature still stands within 2 blocks of that spot.
 */
package unnamed;

public class MoveToDoorTask extends TimedAction {
    private FleeingCreature entity;
    private DoorInfo doorInfo = null;
    /**
     * -1 means no door spot is recorded; onDisable sets a real value and onEnable resets it.
     */
    private int insidePosX;
    private int insidePosZ;

    public MoveToDoorTask(FleeingCreature entity) {
        this.insidePosX = -1;
        this.insidePosZ = -1;
        this.entity = entity;
        this.setMutexBits(1);
    }

    @Override
    public boolean checkCondition() {
        BlockPos pos = new BlockPos(this.entity);
        // In daytime the check goes on only if it is raining and the biome cannot spawn lightning;
        // a world with no sky always fails.
        if ((this.entity.world.isDaytime() && (!this.entity.world.isRaining() || this.entity.world.getBiome(pos).canSpawnLightning())) || this.entity.world.provider.hasNoSky()) {
            return false;
        } else if (this.entity.getRandom().nextInt(50) != 0) {
            return false;
        } else if (this.insidePosX != -1 && this.entity.getDistanceSq(this.insidePosX, this.entity.posY, this.insidePosZ) < 4.0D) {
            // still standing at the door used last time
            return false;
        } else {
            Village village = this.entity.world.getVillageCollection().getNearestVillage(pos, 14);
            if (village == null) {
                return false;
            } else {
                // Fails when no village lies within 14 of the entity or the village has no door
                // for this position.
                this.doorInfo = village.getDoorInfo(pos);
                if (this.doorInfo != null) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean isActive() {
        // Stays active while the navigator has a path, so the action ends when the path finishes
        // or cannot be made.
        return !this.entity.getNavigator().noPath();
    }

    @Override
    public void onEnable() {
        this.insidePosX = -1;
        BlockPos insidePos = this.doorInfo.getSideSpot();
        int x = insidePos.getX();
        int y = insidePos.getY();
        int z = insidePos.getZ();
        // farther than 16 blocks: head for a random point in the door's direction
        if (this.entity.getDistanceSqToCenter(insidePos) > 256.0D) {
            // If no random target is found the entity is not moved, and isActive then ends the
            // action because there is no path.
            Vec3 target = RandomPositionGenerator.findRandomTargetBlockTowards(this.entity, 14, 3, new Vec3((double) x + 0.5D, y, (double) z + 0.5D));
            if (target != null) {
                this.entity.getNavigator().moveTo(target.xCoord, target.yCoord, target.zCoord, 1.0D);
            }
        } else {
            this.entity.getNavigator().moveTo((double) x + 0.5D, y, (double) z + 0.5D, 1.0D);
        }
    }

    @Override
    public void onDisable() {
        this.insidePosX = this.doorInfo.getSideSpot().getX();
        this.insidePosZ = this.doorInfo.getSideSpot().getZ();
        this.doorInfo = null;
    }
}
