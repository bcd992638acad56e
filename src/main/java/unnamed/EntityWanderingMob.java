/*
 * Defines a monster six times the parent's default size with 100 health, 0.5 speed and 50 attack
 * damage, whose path weighting prefers brighter blocks.
 */
package unnamed;

public class EntityWanderingMob extends MonsterEntity
{
    public EntityWanderingMob(World worldIn)
    {
        super(worldIn);
        this.setSize(this.width * 6.0F, this.height * 6.0F);
    }

    /**
     * Returns the eye height of this entity.
     */
    @Override
    public float getEyeHeight()
    {
        return 10.440001F;
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        this.getEntityAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getEntityAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50.0D);
    }

    @Override
    public float getBlockPathWeight(BlockPos pos)
    {
        // Subtracting 0.5 makes lit blocks score above dark ones: brightness 1.0 gives 0.5,
        // brightness 0 gives -0.5.
        return this.world.getLightBrightness(pos) - 0.5F;
    }
}
