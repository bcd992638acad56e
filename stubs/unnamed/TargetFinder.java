// Stand-in for the game's target search of a hostile mob: the nearest or a random living entity of one type within its follow range.
package unnamed;

import java.util.List;

public class TargetFinder {
    private final Class<? extends EntityLivingBase> type;

    public TargetFinder(Class<? extends EntityLivingBase> type) {
        this.type = type;
    }

    private List<? extends EntityLivingBase> around(CreatureEntity mob) {
        double range = mob.getEntityAttribute(Attributes.FOLLOW_RANGE).getAttributeValue();
        return mob.world.getEntitiesWithinAABB(this.type, mob.getBoundingBox().expand(range, 4.0D, range));
    }

    public EntityLivingBase findNearestTarget(CreatureEntity mob) {
        EntityLivingBase nearest = null;
        for (EntityLivingBase candidate : this.around(mob)) {
            if (candidate != mob && (nearest == null || mob.getDistanceSqToEntity(candidate) < mob.getDistanceSqToEntity(nearest))) {
                nearest = candidate;
            }
        }
        return nearest;
    }

    public EntityLivingBase findRandomTarget(CreatureEntity mob) {
        List<? extends EntityLivingBase> found = this.around(mob);
        found.remove(mob);
        return found.isEmpty() ? null : found.get(mob.getRNG().nextInt(found.size()));
    }
}
