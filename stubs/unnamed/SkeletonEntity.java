// Stand-in for the game's snow golem (named SkeletonEntity in the project's files): a mob of its size.
package unnamed;

public class SkeletonEntity extends CreatureEntity {
    public SkeletonEntity(World world) {
        super(world);
        this.width = 0.7F;
        this.height = 1.9F;
    }
}
