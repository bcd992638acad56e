// Stand-in for the game's hostile mob base: a creature that attacks and prefers dark places.
package unnamed;

public class MonsterEntity extends FleeingCreature {
    public MonsterEntity(World world) {
        super(world);
    }

    @Override
    public float getBlockPathWeight(BlockPos pos) {
        return 0.5F - this.world.getLightBrightness(pos);
    }
}
