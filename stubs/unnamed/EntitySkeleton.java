// Stand-in for the game's entity class of the skeleton: a type that spawn lists name.
package unnamed;

public class EntitySkeleton extends MonsterEntity {
    public EntitySkeleton(World world) {
        super(world);
    }
}
