// Stand-in for the game's ray hit: the point hit, the face, the block hit, and the entity hit.
package unnamed;

public class HitResult {
    public final Vec3 hitVector;
    public final EnumFacing sideHit;
    public BlockPos blockPos;

    public HitResult(Vec3 hitVector, EnumFacing sideHit, BlockPos blockPos) {
        this(hitVector, sideHit);
        this.blockPos = blockPos;
    }

    public HitResult(Vec3 hitVector, EnumFacing sideHit) {
        this.hitVector = hitVector;
        this.sideHit = sideHit;
    }

    public Entity entityHit;
}
