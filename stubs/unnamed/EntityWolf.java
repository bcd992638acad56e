// Stand-in for the game's wolf: neither angry nor sitting, its tail still and not shaking.
package unnamed;

public class EntityWolf extends CreatureEntity {
    public EntityWolf(World world) {
        super(world);
        this.height = 0.85F;
    }

    public boolean isAngry() {
        return false;
    }

    public boolean isSitting() {
        return false;
    }

    public float getTailAngle(float partialTicks) {
        // The game's value for an untamed wolf; a tame one's tail follows its health.
        return (float) Math.PI / 5F;
    }

    public float getShakeAngle(float partialTicks, float offset) {
        return 0.0F;
    }
}
