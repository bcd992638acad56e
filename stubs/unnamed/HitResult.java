// Stand-in for the game's ray hit: the point hit, the face, the block hit, the entity hit, and which of them it is.
package unnamed;

public class HitResult {
    public final Vec3 hitVector;
    public final EnumFacing sideHit;
    public BlockPos blockPos;

    public HitResult(Vec3 hitVector, EnumFacing sideHit, BlockPos blockPos) {
        this(hitVector, sideHit);
        this.blockPos = blockPos;
        this.typeOfHit = HitType.BLOCK;
    }

    public HitResult(Vec3 hitVector, EnumFacing sideHit) {
        this.hitVector = hitVector;
        this.sideHit = sideHit;
    }

    public Entity entityHit;

    public enum HitType { MISS, BLOCK, ENTITY }

    public HitType typeOfHit = HitType.MISS;

    public BlockPos getBlockPos() {
        return this.blockPos;
    }
}
