package unnamed;

public class NearestTargetTask extends TimedAction
{
    protected CreatureEntity entity;
    protected Entity target;
    protected float range;
    private int cooldown;
    private float chance;
    protected Class targetClass;

    public NearestTargetTask(CreatureEntity entity, Class targetClass, float range)
    {
        this.entity = entity;
        this.targetClass = targetClass;
        this.range = range;
        chance = 0.02F;
        setMutexBits(2);
    }

    public NearestTargetTask(CreatureEntity entity, Class targetClass, float range, float chance)
    {
        this.entity = entity;
        this.targetClass = targetClass;
        this.range = range;
        this.chance = chance;
        setMutexBits(2);
    }

    @Override
    public boolean checkCondition()
    {
        // Only start with the given chance per check
        if (entity.getRandom().nextFloat() >= chance) {
            return false;
        } else {
            if (entity.getAttackTarget() != null)
            {
                target = entity.getAttackTarget();
            }

            if (targetClass == EntityPlayer.class) {
                target = entity.world.getClosestPlayerToEntity(entity, range);
            } else {
                target = entity.world.findNearestEntityWithinAABB(targetClass, entity.getBoundingBox().expand(range, 3.0D, range), entity);
            }

            if (target != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean isActive()
    {
        if (!target.isAlive()) {
            return false;
        }
        return entity.getDistanceSqToEntity(target) <= range * range && cooldown > 0;
    }

    @Override
    public void onEnable()
    {
        cooldown = 40 + entity.getRandom().nextInt(40);
    }

    @Override
    public void onDisable()
    {
        target = null;
    }

    @Override
    public void onTick()
    {
        entity.getLookHelper().lookAt(target.posX, target.posY + target.getEyeHeight(), target.posZ, 10.0F, entity.getVerticalFaceSpeed());
        --cooldown;
    }
}
