// Stand-in for the game's base of see-through blocks (glass, slime): a block that may leave out the faces it shares with its own kind.
package unnamed;

public class BaseBlock extends Block {
    protected final boolean ignoreSimilarity;

    public BaseBlock(Material material, boolean ignoreSimilarity) {
        super(material);
        this.ignoreSimilarity = ignoreSimilarity;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
