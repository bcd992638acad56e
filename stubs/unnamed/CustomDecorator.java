// Stand-in for the game's End decorator: it places nothing here.
package unnamed;

public class CustomDecorator extends ChunkDecorator {
    @Override
    protected void decorateChunk(Biome biome) {
    }
}
