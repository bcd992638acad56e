// Stand-in for the game's End decorator: in one chunk of five a spike (the first commit's CylinderFeature) on the end stone.
package unnamed;

public class CustomDecorator extends ChunkDecorator {
    @Override
    protected void decorateChunk(Biome biome) {
        // The game's also spawns the dragon at origin.
        if (this.random.nextInt(5) == 0) {
            BlockPos at = this.world.getHeight(this.origin.add(this.random.nextInt(16) + 8, 0, this.random.nextInt(16) + 8));
            new CylinderFeature(Blocks.END_STONE).generate(this.world, this.random, at);
        }
    }
}
