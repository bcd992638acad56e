// Stand-in for the game's sheep: its head lowered to graze (never here).
package unnamed;

public class HeadAnimatedEntity extends CreatureEntity {
    public HeadAnimatedEntity(World world) {
        super(world);
    }

    public float getHeadRotationPointY(float partialTicks) {
        return 0.0F;
    }

    public float getHeadRotationAngleX(float partialTicks) {
        return 0.0F;
    }
}
