// Stand-in for the game's creeper: a mob that neither flashes nor is powered here.
package unnamed;

public class EntityCreeper extends CreatureEntity {
    public EntityCreeper(World world) {
        super(world);
        this.height = 1.7F;
    }

    public float getFlashIntensity(float partialTicks) {
        return 0.0F;
    }

    public boolean isPowered() {
        return false;
    }
}
