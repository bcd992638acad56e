package unnamed;

public class NearestTargetTask extends TimedAction
{
    protected CreatureEntity entity;
    protected Entity target;
    protected float range;
    private int cooldown;
    private float chance;
    protected Class targetClass;

    public NearestTargetTask(CreatureEntity p_i1631_1_, Class p_i1631_2_, float p_i1631_3_)
    {
        entity = p_i1631_1_;
        targetClass = p_i1631_2_;
        range = p_i1631_3_;
        chance = 0.02F;
        setMutexBits(2);
    }

    public NearestTargetTask(CreatureEntity p_i1632_1_, Class p_i1632_2_, float p_i1632_3_, float p_i1632_4_)
    {
        entity = p_i1632_1_;
        targetClass = p_i1632_2_;
        range = p_i1632_3_;
        chance = p_i1632_4_;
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
