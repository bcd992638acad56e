// Stand-in for the game's ray hit: the point hit, the face, and the entity hit.
package unnamed;

public class HitResult {
    public final Vec3 hitVector;
    public final EnumFacing sideHit;

    public HitResult(Vec3 hitVector, EnumFacing sideHit) {
        this.hitVector = hitVector;
        this.sideHit = sideHit;
    }

    public Entity entityHit;
}
