/*
 * Makes a creature move away from a nearby visible entity. checkCondition picks that entity and
 * builds a path to a point away from it, onEnable hands the path to the navigator, isActive holds
 * while the navigator still has a path, and onTick switches between the two speeds by distance.
 * target and path are filled only by checkCondition, so it must succeed before onEnable and onTick
 * run.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class AIApproachTarget extends TimedAction {
    /** The entity we are attached to */
    protected FleeingCreature taskOwner;
    private double speed;
    private double fastSpeed;
    protected Entity target;
    /** This is the Maximum distance that the AI will look for the Entity */
    private float maxDistance;
    private EntityPath path;
    private GroundPathNavigator navigator;
    private Predicate extraFilter;
    /**
     * Accepts only entities that are alive and that the owner's sensing reports as visible.
     */
    public final Predicate entityFilter = new Predicate() {
        public boolean isValidTarget(Entity entity) {
            if (!entity.isAlive() || !taskOwner.getSensing().canSee(entity)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public boolean apply(Object o) {
            return this.isValidTarget((Entity) o);
        }
    };

    public AIApproachTarget(FleeingCreature creature, Predicate predicate, float distance, double speed, double speedToRun)
    {
        this.taskOwner = creature;
        this.extraFilter = predicate;
        this.maxDistance = distance;
        this.speed = speed;
        this.fastSpeed = speedToRun;
        this.navigator = creature.getNavigator();
        this.setMutexBits(1);
    }

    @Override
    public boolean checkCondition() {
        // Searches a box grown by maxDistance on both horizontal axes and by 3 vertically, keeping
        // entities that pass all three filters; only the first entity in the returned list is
        // used.
        List list = this.taskOwner.world.getEntitiesInAABBExcluding(this.taskOwner, this.taskOwner.getBoundingBox().expand((double)this.maxDistance, 3.0D, (double)this.maxDistance), Predicates.and(new Predicate[] {IEntitySelector.notSpectating, this.entityFilter, this.extraFilter}));
        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            this.target = (Entity)list.get(0);
            Vec3 vector = RandomPositionGenerator.findRandomTargetBlockAwayFrom(this.taskOwner, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));

            if (vector == null)
            {
                return false;
            }
            else if (this.target.getDistanceSq(vector.xCoord, vector.yCoord, vector.zCoord) < this.target.getDistanceSqToEntity(this.taskOwner))
            {
                // Fails when the new point is nearer the target than the owner is now: with the
                // target 5 away (25 squared) and the point 4 from it (16 squared), 16 < 25 and the
                // action does not start.
                return false;
            }
            else
            {
                this.path = this.navigator.getPathToXYZ(vector.xCoord, vector.yCoord, vector.zCoord);
                // A null path, or one whose destination is not the chosen point, also fails.
                return this.path == null ? false : this.path.isDestinationSame(vector);
            }
        }
    }

    @Override
    public boolean isActive() {
        return !this.navigator.noPath();
    }

    @Override
    public void onEnable() {
        this.navigator.setPath(this.path, this.speed);
    }

    @Override
    public void onDisable() {
        this.target = null;
    }

    @Override
    public void onTick() {
        // 49 is 7 squared: at distance 6 (36) fastSpeed applies, at distance 8 (64) the normal
        // speed does.
        if (taskOwner.getDistanceSqToEntity(target)<49) {
            taskOwner.getNavigator().setSpeed(fastSpeed);
        } else {
            taskOwner.getNavigator().setSpeed(speed);
        }
    }
}
