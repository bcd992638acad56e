// Stand-in for the game's horse entity: whether it wears a saddle, its type and age, and its (still) poses.
package unnamed;

public class Horse extends EntityLivingBase {
    private boolean saddled;

    public Horse(World world) {
        super(world);
    }

    public boolean isHorseSaddled() {
        return this.saddled;
    }

    /** Ticks the tail has left to swish; the rider, if any. */
    public int tailCounter;
    public Entity riddenByEntity;

    /**
     * Fixed answers here: type 0, full size, adult, no chest; the game's horse derives these from
     * its state.
     */
    public int getHorseType() {
        return 0;
    }

    public float getAgeScale() {
        return 1.0F;
    }

    public boolean isAdult() {
        return true;
    }

    public boolean hasChest() {
        return false;
    }

    public float getGrassEatingAmount(float partialTicks) {
        return 0.0F;
    }

    public float getRearingAmount(float partialTicks) {
        return 0.0F;
    }

    public float getMouthOpenAmount(float partialTicks) {
        return 0.0F;
    }
}
