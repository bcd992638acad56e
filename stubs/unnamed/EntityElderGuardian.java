// Stand-in for the game's guardian: whether it is an elder, spawned where the monument places it; it aims its beam at nothing.
package unnamed;

public class EntityElderGuardian extends MonsterEntity {
    private boolean elder;

    public EntityElderGuardian(World world) {
        super(world);
    }

    public void setElder(boolean elder) {
        this.elder = elder;
    }

    public boolean isElder() {
        return this.elder;
    }

    /**
     * An empty body, unlike the game's, which returns the spawn data it was given.
     */
    public void onInitialSpawn(DifficultyCalculator difficulty, Object data) {
    }

    /**
     * The stand-in guardian never aims its beam at anything.
     */
    public boolean hasTargetedEntity() {
        return false;
    }

    public float getAttackAnimationScale(float partialTicks) {
        return 0.0F;
    }
}
