// Stand-in for the game's see-through block base.
package unnamed;

public class ColoredBlockBase extends Block {
    protected final boolean ignoreSimilarity;

    protected ColoredBlockBase(Material material, boolean ignoreSimilarity) {
        super(material);
        this.ignoreSimilarity = ignoreSimilarity;
    }
}
